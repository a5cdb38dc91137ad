/*
 * Holds an immutable feature-flag name and its boolean value, and defines equality and hashing on
 * both fields together.
 */
package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents a feature flag.
 *
 * The `name` property is used to uniquely identify a feature flag.
 */
public final class GateKeeper {
  public final String name;
  public final boolean value;

  public GateKeeper(String name, boolean value) {
    // A null name throws NullPointerException here, so every instance has a non-null name.
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.value = value;
  }

  public final String getName() {
    return name;
  }

  public final boolean getValue() {
    return value;
  }

  @Override
  public boolean equals(Object object) {
    // Same reference returns true at once; otherwise both name and value must match.
    if (this != object) {
      if (object instanceof GateKeeper) {
        GateKeeper that = (GateKeeper) object;
        if (!Intrinsics.areEqual(name, that.name)) {
          return false;
        }
        return value == that.value;
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // For name "a" (hash 97) and value true, this gives 97 * 31 + 1 = 3008.
    return ((name != null ? name.hashCode() : 0) * 31) + (value ? 1 : 0);
  }

  @Override
  public String toString() {
    return "GateKeeper("
           + "name="
           + name
           + ", "
           + "value="
           + value
           + ")";
  }
}

/*
 * Exposes an optional string key for the object that implements it.
 */
package model.loader;

import androidx.annotation.Nullable;

public interface Keyed {
   @Nullable
   String getKey();
}

package app.kotlin.suppress;

import kotlin.jvm.internal.Intrinsics;

import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressionImpl extends PlatformImplementations {

/// Adds the exception to the cause as a suppressed exception.
@Override
public void addSuppressed(Throwable cause, Throwable exception) {
    Intrinsics.checkNotNullParameter(cause, "cause");
    Intrinsics.checkNotNullParameter(exception, "exception");
    // Throwable.addSuppressed throws IllegalArgumentException when both arguments are the same
    // object.
    cause.addSuppressed(exception);
  }
}

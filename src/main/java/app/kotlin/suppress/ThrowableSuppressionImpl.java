package app.kotlin.suppress;

import g7.i_2;

import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressionImpl extends PlatformImplementations {

/// Adds the exception to the cause as a suppressed exception.
@Override
public void a(Throwable cause, Throwable exception) {
    i_2.e(cause, "cause");
    i_2.e(exception, "exception");
    // Throwable.addSuppressed throws IllegalArgumentException when both arguments are the same
    // object.
    cause.addSuppressed(exception);
  }
}

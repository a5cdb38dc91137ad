package app.text.spans;

import android.text.Spannable;

public final class SpanUtils {

/// Replaces spans of the same type that have the same start, end and flags.
public static void replaceSpan(Spannable str, Object span, int start, int end, int flag) {
    // Only spans of the same class with exactly this start, end and flags are removed. Other
    // overlapping spans stay.
    Object[] oldSpans = str.getSpans(start, end, span.getClass());
    for (Object oldSpan : oldSpans) {
      if (str.getSpanStart(oldSpan) == start
          && str.getSpanEnd(oldSpan) == end
          && str.getSpanFlags(oldSpan) == flag) {
        str.removeSpan(oldSpan);
      }
    }

    // The new span is set even when nothing was removed.
    str.setSpan(span, start, end, flag);
  }
}

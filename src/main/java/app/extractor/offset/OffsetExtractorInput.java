package app.extractor.offset;

import com.google.android.exoplayer2.extractor.d_2;
import com.google.android.exoplayer2.extractor.g_2;

/**
 * Wraps an input so that every position it reports is shifted down by offset. The offset point
 * then reads as position zero.
 */
public final class OffsetExtractorInput extends g_2 {

  public final long offset;

  /**
   * @param extractorInput the actual input to read from
   * @param offset amount that is subtracted from all read positions
   */
  public OffsetExtractorInput(d_2 extractorInput, long offset) {
    super(extractorInput);
    com.google.android.exoplayer2.util.a_2.a(extractorInput.getPosition() >= offset);
    this.offset = offset;
  }

  @Override
  public long a() {
    return super.a() - offset;
  }

  @Override
  public long g() {
    return super.g() - offset;
  }

  @Override
  public long getPosition() {
    // Example: with offset 1,000, a wrapped position of 1,500 reads as 500.
    return super.getPosition() - offset;
  }
}

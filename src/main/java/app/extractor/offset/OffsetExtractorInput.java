package app.extractor.offset;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;

/**
 * Wraps an input so that every position it reports is shifted down by offset. The offset point
 * then reads as position zero.
 */
public final class OffsetExtractorInput extends ForwardingExtractorInput {

  public final long offset;

  /**
   * @param extractorInput the actual input to read from
   * @param offset amount that is subtracted from all read positions
   */
  public OffsetExtractorInput(ExtractorInput extractorInput, long offset) {
    super(extractorInput);
    com.google.android.exoplayer2.util.Assertions.checkArgument(extractorInput.getPosition() >= offset);
    this.offset = offset;
  }

  @Override
  public long getPeekPosition() {
    return super.getPeekPosition() - offset;
  }

  @Override
  public long getLength() {
    return super.getLength() - offset;
  }

  @Override
  public long getPosition() {
    // Example: with offset 1,000, a wrapped position of 1,500 reads as 500.
    return super.getPosition() - offset;
  }
}

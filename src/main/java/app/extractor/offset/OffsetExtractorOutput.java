package app.extractor.offset;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Seek maps passed through here get offset added back to their byte positions, so seeks land in
 * the unshifted stream. Tracks and end-of-tracks go to the delegate unchanged.
 */
public final class OffsetExtractorOutput implements ExtractorOutput {

  public final ExtractorOutput delegate;
  public final long offset;

  /**
   * @param offset amount that is added to outgoing seek points
   * @param eo output to delegate to
   */
  public OffsetExtractorOutput(long offset, ExtractorOutput eo) {
    this.offset = offset;
    this.delegate = eo;
  }

  @Override
  public TrackOutput f(int id, int type) {
    return this.delegate.f(id, type);
  }

  @Override
  public void i(final SeekMap seekMap) {
    this.delegate.i(
        new SeekMap() {

          @Override
          public boolean f() {
            return seekMap.f();
          }

          @Override
          public SeekMap.SeekPoints h(long timeUs) {
            // Only positions move and times stay as they are. Example: with offset 1,000, a point
            // at position 200 goes out as 1,200.
            SeekMap.SeekPoints points = seekMap.h(timeUs);
            return new SeekMap.SeekPoints(
                new SeekPoint(points.first.timeUs, points.first.position + offset),
                new SeekPoint(points.second.timeUs, points.second.position + offset));
          }

          @Override
          public long i() {
            return seekMap.i();
          }
        });
  }

  @Override
  public void o() {
    this.delegate.o();
  }
}

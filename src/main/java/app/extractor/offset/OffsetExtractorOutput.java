/*
 * Passes extractor output through to another output, except that seek maps are wrapped so each
 * seek point's byte position is shifted up by offset. Track creation and endTracks go straight to
 * the delegate, and seek times and duration are unchanged.
 */
package app.extractor.offset;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class OffsetExtractorOutput implements ExtractorOutput {

  public final ExtractorOutput delegate;
  /**
   * Added, never subtracted, to positions, so the extractor can work in local positions while the
   * delegate sees positions in the larger stream.
   */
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
  public TrackOutput track(int id, int type) {
    return this.delegate.track(id, type);
  }

  @Override
  public void seekMap(final SeekMap seekMap) {
    this.delegate.seekMap(
        new SeekMap() {

          @Override
          public boolean isSeekable() {
            return seekMap.isSeekable();
          }

          @Override
          public SeekMap.SeekPoints getSeekPoints(long timeUs) {
            SeekMap.SeekPoints points = seekMap.getSeekPoints(timeUs);
            // With offset 1000, a point at 5000 us and position 200 comes out at 5000 us and
            // position 1200. Both bracketing points are shifted.
            return new SeekMap.SeekPoints(
                new SeekPoint(points.first.timeUs, points.first.position + offset),
                new SeekPoint(points.second.timeUs, points.second.position + offset));
          }

          @Override
          public long getDurationUs() {
            return seekMap.getDurationUs();
          }
        });
  }

  @Override
  public void endTracks() {
    this.delegate.endTracks();
  }
}

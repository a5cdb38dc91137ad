/*
 * Configures an H.264 encoder that reads frames from a Surface and writes its output into an MP4
 * through MediaMuxer. The constructor starts the encoder at once, but drainEncoder adds the muxer
 * track and starts the muxer only when it first sees the output format; samples before that are
 * dropped. release stops the encoder, then the muxer.
 */
package com.torreza.mytravel.ui.preview.recoring.muxer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * An H.264 encoder whose input is a Surface that GL draws into, muxed into an MP4 file. The
 * output is taken out with drainEncoder.
 */
public final class VideoEncoderCore {
  private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
  /**
   * Thirty frames per second, with a key frame every second.
   */
  private static final int FRAME_RATE = 30;
  private static final int I_FRAME_INTERVAL_SECONDS = 1;
  /**
   * 10,000 µs, so each dequeue waits at most 10 ms.
   */
  private static final long TIMEOUT_US = 10_000;

  private final MediaCodec encoder;
  private final Surface inputSurface;
  private final MediaMuxer muxer;
  private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
  private int trackIndex = -1;
  private boolean muxerStarted;

  public VideoEncoderCore(int width, int height, int bitRate, File outputFile) throws IOException {
    MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
    format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
    format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
    format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL_SECONDS);
    encoder = MediaCodec.createEncoderByType(MIME_TYPE);
    encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    // MediaCodec gives the input surface only after configure and before start.
    inputSurface = encoder.createInputSurface();
    encoder.start();
    muxer = new MediaMuxer(outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
  }

  public Surface getInputSurface() {
    return inputSurface;
  }

  /**
   * Moves what the encoder has produced into the muxer. At the end of the stream it signals the end
   * and waits for the encoder's last output.
   */
  public void drainEncoder(boolean endOfStream) {
    if (endOfStream) encoder.signalEndOfInputStream();
    while (true) {
      int index = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
      if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
        // Mid-stream, no output yet means return; at the end of the stream it keeps polling until
        // the end flag arrives.
        if (!endOfStream) return;
      } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        // The output format comes once, before any data, and the muxer can only start after a
        // track is added.
        trackIndex = muxer.addTrack(encoder.getOutputFormat());
        muxer.start();
        muxerStarted = true;
      } else if (index >= 0) {
        ByteBuffer data = encoder.getOutputBuffer(index);
        boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
        // Codec config data is skipped, since the format handed to addTrack already carries it.
        if (!config && bufferInfo.size > 0 && muxerStarted) {
          data.position(bufferInfo.offset);
          data.limit(bufferInfo.offset + bufferInfo.size);
          muxer.writeSampleData(trackIndex, data, bufferInfo);
        }
        encoder.releaseOutputBuffer(index, false);
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
      }
    }
  }

  public void release() {
    encoder.stop();
    encoder.release();
    // MediaMuxer throws on stop when it was never started, as when no format arrived.
    if (muxerStarted) muxer.stop();
    muxer.release();
  }
}

package com.torreza.mytravel.ui.preview.recoring.muxer;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Drains a VideoEncoderCore on a thread of its own, so that the GL thread that draws into the
 * encoder's input surface never waits for the encoder.
 */
public final class TextureMovieEncoder2 {
  private final VideoEncoderCore encoderCore;
  /**
   * All encoder work runs on this one thread, in the order it was posted.
   */
  private final HandlerThread thread = new HandlerThread("TextureMovieEncoder");
  private final Handler handler;

  public TextureMovieEncoder2(VideoEncoderCore encoderCore) {
    this.encoderCore = encoderCore;
    thread.start();
    handler = new Handler(thread.getLooper());
  }

  /** A frame is about to be drawn into the input surface: takes out what is ready. */
  public void frameAvailableSoon() {
    // Drains without the end-of-stream flag, so it returns once nothing more is ready.
    handler.post(() -> encoderCore.drainEncoder(false));
  }

  /** Ends the stream, finishes the file and stops the thread; returns once that work is done. */
  public void stopRecording() {
    handler.post(() -> {
      encoderCore.drainEncoder(true);
      encoderCore.release();
    });
    // quitSafely still runs the messages already posted, including the final drain and release,
    // and join waits for them.
    thread.quitSafely();
    try {
      thread.join();
    } catch (InterruptedException e) {
      // Restores the interrupt flag that join cleared when it threw.
      Thread.currentThread().interrupt();
    }
  }
}

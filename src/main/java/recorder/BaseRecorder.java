package recorder;

import android.content.Context;

import java.io.File;

/**
 * A recorder of the trip video: it reads its frames from a folder, writes the video to an output
 * file, and reports progress and the finish to a listener.
 */
public abstract class BaseRecorder {
  /** Progress in percent, then the finish: true when the video was written. */
  public interface Listener {
    void onProgress(int percent);

    void onFinished(boolean success);
  }

  private final Context context;
  private final File folder;
  private final File output;
  private long duration;
  private int videoWidth;
  private int videoHeight;
  private Listener listener;
  private boolean cancelled;

  public BaseRecorder(Context context) {
    this.context = context;
    this.folder = new File(context.getCacheDir(), "frames");
    this.output = new File(context.getFilesDir(), "trip.mp4");
    // The folder is made up front so frames can be written into it. mkdirs returns false when it
    // already exists, and that result is not checked.
    folder.mkdirs();
  }

  public Context getContext() {
    return context;
  }

  /** Where the frames to record are, one image file each, in name order. */
  public String getFolderPath() {
    return folder.getAbsolutePath();
  }

  public String getOutputPath() {
    return output.getAbsolutePath();
  }

  /** The video's length in milliseconds. */
  public long getDuration() {
    return duration;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public int getVideoWidth() {
    return videoWidth;
  }

  public int getVideoHeight() {
    return videoHeight;
  }

  public void setVideoSize(int width, int height) {
    this.videoWidth = width;
    this.videoHeight = height;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void onProgress(int percent) {
    // Once cancelled, progress is no longer reported.
    if (listener != null && !cancelled) listener.onProgress(percent);
  }

  public void onFinished(boolean success) {
    // The finish is still reported after a cancel, but always as a failure.
    if (listener != null) listener.onFinished(success && !cancelled);
  }

  public void cancel() {
    // This only sets a flag, and nothing here clears it again.
    cancelled = true;
  }

  /** Deletes the frames. */
  public void release() {
    // listFiles gives null when the folder is missing or unreadable. Only the files directly
    // inside are deleted; the folder and the output video stay.
    File[] files = folder.listFiles();
    if (files != null) {
      for (File file : files) file.delete();
    }
  }

  public abstract void startRecording();
}

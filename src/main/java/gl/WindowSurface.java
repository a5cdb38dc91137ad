package gl;

import android.view.Surface;

import com.torreza.mytravel.ui.preview.recoring.gles.EglCore;

/** An EGL surface over an Android Surface, such as a video encoder's input. */
public final class WindowSurface extends EglSurfaceBase {
  private final Surface surface;
  private final boolean releaseSurface;

  /** With releaseSurface, releasing this also releases the Surface. */
  public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
    super(eglCore, eglCore.createWindowSurface(surface));
    this.surface = surface;
    this.releaseSurface = releaseSurface;
  }

  @Override
  public void release() {
    super.release();
    // The EGL surface goes first, then the Surface under it. Without releaseSurface, whoever owns
    // the Surface releases it.
    if (releaseSurface) surface.release();
  }
}

package gl;

import com.torreza.mytravel.ui.preview.recoring.gles.EglCore;

/** An off-screen (pbuffer) surface of the given size. */
public final class OffscreenSurface extends EglSurfaceBase {
  public OffscreenSurface(EglCore eglCore, int width, int height) {
    // The pbuffer uses the config the core chose, so only that core's context can draw into it.
    super(eglCore, eglCore.createOffscreenSurface(width, height));
  }
}

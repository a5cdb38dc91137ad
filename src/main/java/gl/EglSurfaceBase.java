/*
 * Wraps one EGLSurface made by an EglCore and routes every operation on it through that core, so
 * subclasses only supply the surface.
 */
package gl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import com.torreza.mytravel.ui.preview.recoring.gles.EglCore;

/** An EGL surface of an EglCore: made current, swapped and released through it. */
public class EglSurfaceBase {
  protected final EglCore eglCore;
  protected EGLSurface eglSurface;

  protected EglSurfaceBase(EglCore eglCore, EGLSurface eglSurface) {
    this.eglCore = eglCore;
    this.eglSurface = eglSurface;
  }

  public int getWidth() {
    // Asked of EGL on each call rather than stored.
    return eglCore.querySurface(eglSurface, EGL14.EGL_WIDTH);
  }

  public int getHeight() {
    return eglCore.querySurface(eglSurface, EGL14.EGL_HEIGHT);
  }

  public void makeCurrent() {
    eglCore.makeCurrent(eglSurface, eglSurface);
  }

  /** Draws into this surface while reading from another. */
  public void makeCurrentReadFrom(EglSurfaceBase readSurface) {
    eglCore.makeCurrent(eglSurface, readSurface.eglSurface);
  }

  public boolean swapBuffers() {
    return eglCore.swapBuffers(eglSurface);
  }

  public void setPresentationTime(long nanos) {
    eglCore.setPresentationTime(eglSurface, nanos);
  }

  public void release() {
    eglCore.releaseSurface(eglSurface);
    // Only the surface goes; the EglCore and its context stay for other surfaces.
    eglSurface = EGL14.EGL_NO_SURFACE;
  }
}

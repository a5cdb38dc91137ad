/*
 * Sets up one EGL display and rendering context and hands out window and pbuffer surfaces made
 * with the same config, so several surfaces can take turns being current with that context. The
 * constructor initialises the display, tries a GLES 3 config and context when FLAG_TRY_GLES3 is
 * set, and makes a GLES 2 pair when that yields no context. Surfaces are freed one by one with
 * releaseSurface, and the whole core with release.
 */
package com.torreza.mytravel.ui.preview.recoring.gles;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

/** An EGL display and context, GLES 3 when asked for and available, else GLES 2. */
public final class EglCore {
  /** The surfaces may feed a video encoder. */
  public static final int FLAG_RECORDABLE = 1;
  /**
   * Asks for a GLES 3 context first; the core still works with GLES 2 when no GLES 3 config or
   * context can be had.
   */
  public static final int FLAG_TRY_GLES3 = 2;

  private EGLDisplay display;
  /**
   * Starts as EGL_NO_CONTEXT so the constructor can tell whether the GLES 3 attempt succeeded.
   */
  private EGLContext context = EGL14.EGL_NO_CONTEXT;
  private EGLConfig config;
  /**
   * 3 or 2, whichever context was created; callers read it through getGlVersion.
   */
  private int glVersion;

  public EglCore(EGLContext sharedContext, int flags) {
    // A null shared context means none, so the new context shares no objects with another.
    if (sharedContext == null) sharedContext = EGL14.EGL_NO_CONTEXT;
    display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    int[] version = new int[2];
    // eglInitialize writes the major version into version[0] and the minor into version[1].
    if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
      throw new RuntimeException("unable to initialize EGL14");
    }
    if ((flags & FLAG_TRY_GLES3) != 0) {
      EGLConfig config3 = chooseConfig(flags, 3);
      if (config3 != null) {
        EGLContext context3 = EGL14.eglCreateContext(display, config3, sharedContext,
            new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
        // A failed GLES 3 context leaves context at EGL_NO_CONTEXT, so the block below makes a
        // GLES 2 one instead of throwing.
        if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
          config = config3;
          context = context3;
          glVersion = 3;
        }
      }
    }
    if (context == EGL14.EGL_NO_CONTEXT) {
      config = chooseConfig(flags, 2);
      if (config == null) throw new RuntimeException("no EGL config for GLES 2");
      context = EGL14.eglCreateContext(display, config, sharedContext,
          new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
      checkEglError("eglCreateContext");
      glVersion = 2;
    }
  }

  private EGLConfig chooseConfig(int flags, int version) {
    // A GLES 3 context needs a config with the ES3 bit; version 2 asks for the ES2 bit.
    int renderable = version >= 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT;
    // RGBA 8888. When FLAG_RECORDABLE is clear, the EGL_NONE in the recordable slot ends the list
    // there, so its trailing 1 and the final EGL_NONE are never read.
    int[] attributes = {
      EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
      EGL14.EGL_RENDERABLE_TYPE, renderable,
      (flags & FLAG_RECORDABLE) != 0 ? EGLExt.EGL_RECORDABLE_ANDROID : EGL14.EGL_NONE, 1,
      EGL14.EGL_NONE
    };
    EGLConfig[] configs = new EGLConfig[1];
    int[] count = new int[1];
    // Only the first matching config is taken; null on failure or no match lets the caller fall
    // back or throw.
    if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
      return null;
    }
    return configs[0];
  }

  public int getGlVersion() {
    return glVersion;
  }

  /** A surface that draws into the given Surface or SurfaceTexture. */
  public EGLSurface createWindowSurface(Object surface) {
    EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, new int[] {EGL14.EGL_NONE}, 0);
    checkEglError("eglCreateWindowSurface");
    return eglSurface;
  }

  public EGLSurface createOffscreenSurface(int width, int height) {
    EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(display, config,
        new int[] {EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE}, 0);
    checkEglError("eglCreatePbufferSurface");
    return eglSurface;
  }

  public void makeCurrent(EGLSurface drawSurface, EGLSurface readSurface) {
    if (!EGL14.eglMakeCurrent(display, drawSurface, readSurface, context)) {
      throw new RuntimeException("eglMakeCurrent failed");
    }
  }

  public void makeNothingCurrent() {
    // Unbinds surfaces and context from this thread; the result is not checked.
    EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
  }

  public boolean swapBuffers(EGLSurface surface) {
    return EGL14.eglSwapBuffers(display, surface);
  }

  /** Stamps the next frame of a recordable surface, in nanoseconds. */
  public void setPresentationTime(EGLSurface surface, long nanos) {
    EGLExt.eglPresentationTimeANDROID(display, surface, nanos);
  }

  public int querySurface(EGLSurface surface, int what) {
    int[] value = new int[1];
    EGL14.eglQuerySurface(display, surface, what, value, 0);
    return value[0];
  }

  public void releaseSurface(EGLSurface surface) {
    EGL14.eglDestroySurface(display, surface);
  }

  public void release() {
    // After the first release the display is EGL_NO_DISPLAY, so a second call skips the teardown.
    if (display != EGL14.EGL_NO_DISPLAY) {
      // The context is unbound from this thread before it is destroyed.
      makeNothingCurrent();
      EGL14.eglDestroyContext(display, context);
      EGL14.eglReleaseThread();
      EGL14.eglTerminate(display);
    }
    display = EGL14.EGL_NO_DISPLAY;
    context = EGL14.EGL_NO_CONTEXT;
  }

  private void checkEglError(String operation) {
    // eglGetError reports and clears this thread's last error, so it must be read right after the
    // call being checked.
    int error = EGL14.eglGetError();
    if (error != EGL14.EGL_SUCCESS) {
      throw new RuntimeException(operation + ": EGL error 0x" + Integer.toHexString(error));
    }
  }
}

package gl;

import com.torreza.mytravel.ui.preview.recoring.gles.GlUtil;
import com.torreza.mytravel.ui.preview.recoring.gles.Texture2dProgram;

import java.nio.FloatBuffer;

/** Draws a texture over the whole viewport. */
public final class FullFrameRect {
  /**
   * Clip-space corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
   */
  private static final FloatBuffer POSITIONS =
      GlUtil.INSTANCE.createFloatBuffer(new float[] {-1, -1, 1, -1, -1, 1, 1, 1});
  /**
   * Texture coordinates 0..1 in the same corner order. OverlayRect uses them too.
   */
  static final FloatBuffer TEXTURE_COORDS =
      GlUtil.INSTANCE.createFloatBuffer(new float[] {0, 0, 1, 0, 0, 1, 1, 1});

  private final Texture2dProgram program;

  public FullFrameRect(Texture2dProgram program) {
    this.program = program;
  }

  public void drawFrame(int textureId, float[] matrix) {
    program.draw(matrix, POSITIONS, TEXTURE_COORDS, textureId);
  }

  /** With eglCleanup the program goes too; without it, the context's teardown takes it. */
  public void release(boolean eglCleanup) {
    // The program may be shared, as OverlayRect takes one the same way.
    if (eglCleanup) program.release();
  }
}

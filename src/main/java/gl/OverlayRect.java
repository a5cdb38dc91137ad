package gl;

import com.torreza.mytravel.ui.preview.recoring.gles.GlUtil;
import com.torreza.mytravel.ui.preview.recoring.gles.Texture2dProgram;

import java.nio.FloatBuffer;

/** Draws a texture, such as the logo, at its own size in the frame's bottom-right corner. */
public final class OverlayRect {
  private static final float MARGIN = 16;

  private final Texture2dProgram program;
  /**
   * All zeros until setDimensions is called, which draws a quad with no area.
   */
  private FloatBuffer positions = GlUtil.INSTANCE.createFloatBuffer(new float[8]);

  public OverlayRect(Texture2dProgram program) {
    this.program = program;
  }

  /** Sizes the overlay: a picture of overlayWidth x overlayHeight pixels on a frame of frameWidth x frameHeight. */
  public void setDimensions(int frameWidth, int frameHeight, int overlayWidth, int overlayHeight) {
    // Clip space spans 2 units across frameWidth pixels, so n pixels take 2n / frameWidth. For a
    // 1280-wide frame: right = 1 − 32/1280 = 0.975, and a 128-wide overlay gives left = 0.775.
    float right = 1 - 2 * MARGIN / frameWidth;
    float left = right - 2f * overlayWidth / frameWidth;
    float bottom = -1 + 2 * MARGIN / frameHeight;
    float top = bottom + 2f * overlayHeight / frameHeight;
    positions = GlUtil.INSTANCE.createFloatBuffer(new float[] {left, bottom, right, bottom, left, top, right, top});
  }

  public void drawFrame(int textureId, float[] matrix) {
    program.draw(matrix, positions, FullFrameRect.TEXTURE_COORDS, textureId);
  }
}

/*
 * Creates one GL texture with linear filtering and edge clamping, fills it from a Bitmap on
 * upload, and deletes it on release; every call needs the creating context current.
 */
package gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.torreza.mytravel.ui.preview.recoring.gles.GlUtil;

/** A GL texture that holds a bitmap. */
public final class BitmapTexture {
  private int textureId;

  public BitmapTexture() {
    int[] ids = new int[1];
    GLES20.glGenTextures(1, ids, 0);
    textureId = ids[0];
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    // Clamp to edge and a non-mipmap min filter let GLES 2 sample textures whose sides are not
    // powers of two.
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    GlUtil.INSTANCE.checkGlError("BitmapTexture");
  }

  public void upload(Bitmap bitmap) {
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    GlUtil.INSTANCE.checkGlError("BitmapTexture.upload");
  }

  public int getTextureId() {
    return textureId;
  }

  public void release() {
    GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
    // GL ignores 0 in glDeleteTextures, so a second release does nothing.
    textureId = 0;
  }
}

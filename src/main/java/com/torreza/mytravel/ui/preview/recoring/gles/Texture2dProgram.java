/*
 * Compiles a GLES 2 program that textures a quad, looks up its matrix and attribute locations once
 * in the constructor, and uses them in draw. Each draw binds the program and texture, feeds
 * two-float positions and texture coordinates, draws four vertices, then unbinds everything and
 * checks for GL errors.
 */
package com.torreza.mytravel.ui.preview.recoring.gles;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/** Draws a 2D texture onto a quad given as a four-vertex triangle strip. */
public final class Texture2dProgram {
  public enum ProgramType { TEXTURE_2D }

  private static final String VERTEX_SHADER =
      "uniform mat4 uMVPMatrix;\n"
          + "attribute vec4 aPosition;\n"
          + "attribute vec2 aTextureCoord;\n"
          + "varying vec2 vTextureCoord;\n"
          + "void main() {\n"
          + "  gl_Position = uMVPMatrix * aPosition;\n"
          + "  vTextureCoord = aTextureCoord;\n"
          + "}\n";
  private static final String FRAGMENT_SHADER =
      "precision mediump float;\n"
          + "varying vec2 vTextureCoord;\n"
          + "uniform sampler2D sTexture;\n"
          + "void main() {\n"
          + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
          + "}\n";

  private final int program;
  private final int mvpMatrixLocation;
  private final int positionLocation;
  private final int textureCoordLocation;

  public Texture2dProgram(ProgramType type) {
    program = GlUtil.INSTANCE.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
    // Lookups need a linked program, hence they come after createProgram; -1 means the name is not
    // in the shader.
    mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
    positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
    textureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
  }

  /** Draws the texture on the quad: positions x, y and texture coordinates s, t, per vertex. */
  public void draw(float[] mvpMatrix, FloatBuffer positions, FloatBuffer textureCoords, int textureId) {
    GLES20.glUseProgram(program);
    // sTexture is never set, so it keeps its default of unit 0, and the texture must be bound
    // there.
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
    GLES20.glEnableVertexAttribArray(positionLocation);
    // A stride of 8 bytes is two floats of four bytes each: x, y packed with no gap.
    GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, positions);
    GLES20.glEnableVertexAttribArray(textureCoordLocation);
    GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 8, textureCoords);
    // Four strip vertices make triangles 0-1-2 and 1-2-3; ordered bottom-left, bottom-right,
    // top-left, top-right, they cover the rectangle.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(positionLocation);
    GLES20.glDisableVertexAttribArray(textureCoordLocation);
    // Unbinding leaves no program or texture bound for the next drawer.
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    GLES20.glUseProgram(0);
    GlUtil.INSTANCE.checkGlError("Texture2dProgram.draw");
  }

  public void release() {
    GLES20.glDeleteProgram(program);
  }
}

/*
 * Compiles a GLES 2 program whose vertex shader multiplies each position by uMVPMatrix and whose
 * fragment shader paints every pixel uColor. The program is built once in the constructor, which
 * needs a current GL context, and deleted by release.
 */
package com.torreza.mytravel.ui.preview.recoring.gles;

import android.opengl.GLES20;

/** A program that fills shapes with one colour. */
public final class FlatShadedProgram {
  private static final String VERTEX_SHADER =
      "uniform mat4 uMVPMatrix;\n"
          + "attribute vec4 aPosition;\n"
          + "void main() {\n"
          + "  gl_Position = uMVPMatrix * aPosition;\n"
          + "}\n";
  private static final String FRAGMENT_SHADER =
      "precision mediump float;\n"
          + "uniform vec4 uColor;\n"
          + "void main() {\n"
          + "  gl_FragColor = uColor;\n"
          + "}\n";

  private final int program;

  public FlatShadedProgram() {
    program = GlUtil.INSTANCE.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
  }

  public void release() {
    GLES20.glDeleteProgram(program);
  }
}

/*
 * Holds GLES 2 helpers behind a single INSTANCE: error checks that throw, shader compiling and
 * program linking, and direct float buffers for vertex data. createProgram calls loadShader for
 * each stage and attaches both before linking; every failure ends in a RuntimeException. All calls
 * need a current GL context on the calling thread.
 */
package com.torreza.mytravel.ui.preview.recoring.gles;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** GL helpers: error checks, programs and buffers. */
public final class GlUtil {
  public static final GlUtil INSTANCE = new GlUtil();
  private static final String TAG = "GlUtil";

  private GlUtil() {}

  public void checkGlError(String operation) {
    // glGetError returns one error flag and clears it, so one call sees only one error.
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      throw new RuntimeException(operation + ": glError 0x" + Integer.toHexString(error));
    }
  }

  /** Compiles and links a program from its two shaders' source. */
  public int createProgram(String vertexSource, String fragmentSource) {
    int program = GLES20.glCreateProgram();
    GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
    GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
    GLES20.glLinkProgram(program);
    int[] linked = new int[1];
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
    if (linked[0] != GLES20.GL_TRUE) {
      // The log is read before glDeleteProgram, since the program's log goes with it.
      String log = GLES20.glGetProgramInfoLog(program);
      GLES20.glDeleteProgram(program);
      throw new RuntimeException("could not link program: " + log);
    }
    return program;
  }

  private int loadShader(int type, String source) {
    int shader = GLES20.glCreateShader(type);
    GLES20.glShaderSource(shader, source);
    GLES20.glCompileShader(shader);
    int[] compiled = new int[1];
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
    if (compiled[0] == 0) {
      Log.e(TAG, GLES20.glGetShaderInfoLog(shader));
      GLES20.glDeleteShader(shader);
      throw new RuntimeException("could not compile shader " + type);
    }
    return shader;
  }

  public FloatBuffer createFloatBuffer(float[] values) {
    // Four bytes per float, in the device's byte order, which GL expects; eight floats take 32
    // bytes.
    FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    // Rewinds to 0 so GL reads from the first value.
    buffer.put(values).position(0);
    return buffer;
  }
}

/*
 * Static wrappers over GLES20 and GLUtils for the calls used in Avi rendering; each one makes the
 * GL call and then reads glGetError. Only the two info-log methods use that error code, appending
 * it to the log text. Elsewhere the code is read and dropped, which still clears that pending
 * error so a later read does not report it. glUniform1i alone throws, on a location of -1. Like
 * the calls they wrap, these must run on a thread with a current GL context.
 */
package de.dalvezo.adevital.views.avi;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * These static methods hide the GLES20 ones with the same signatures, so calls made through GLES
 * get the checked versions.
 */
class GLES extends GLES20 {

    private static final boolean LOG_ENABLED = false;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////// helper functions //////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static void glDisable(int cap) {
        GLES20.glDisable(cap);
        check();
    }

    /**
     * Returns and clears one pending error flag; GL can hold several, so one call does not
     * guarantee that none remain.
     */
    private static int check() {
        return GLES20.glGetError();
    }

    public static void glClearColor(float red, float green, float blue, float alpha) {
        GLES20.glClearColor(red, green, blue, alpha);
        check();
    }

    public static void glDeleteProgram(int program) {
        GLES20.glDeleteProgram(program);
        check();
    }

    public static void glClear(int mask) {
        GLES20.glClear(mask);
        check();
    }

    public static void glUseProgram(int program) {
        GLES20.glUseProgram(program);
        check();
    }

    /**
     * With a client-side buffer, GL reads the data at draw time, so the buffer must stay alive and
     * unchanged until the draw call has run.
     */
    public static void glVertexAttribPointer(int index, int size, int type, boolean normalized,
                                             int stride, Buffer vertexBuffer) {
        GLES20.glVertexAttribPointer(index, size, type, normalized, stride, vertexBuffer);
        check();
    }

    public static void glUniform1f(int location, float value) {
        GLES20.glUniform1f(location, value);
        check();
    }

    /**
     * Reads count vec2 values from value starting at offset, so value needs offset + 2 * count
     * floats.
     */
    public static void glUniform2fv(int location, int count, float[] value, int offset) {
        GLES20.glUniform2fv(location, count, value, offset);
        check();
    }

    public static void glViewport(int x, int y, int width, int height) {
        GLES20.glViewport(x, y, width, height);
        check();
    }

    public static void glBindFramebuffer(int target, int framebuffer) {
        GLES20.glBindFramebuffer(target, framebuffer);
        check();
    }

    public static void glDrawArrays(int mode, int first, int count) {
        GLES20.glDrawArrays(mode, first, count);
        check();
    }

    public static void glUniform1i(int location, int value) {
        // glGetUniformLocation returns -1 for a name that is not an active uniform, and GL
        // silently ignores -1, so throwing here exposes a misspelled or unused uniform.
        if (location == -1) {
            throw new IllegalStateException("loc is invalid");
        }
        GLES20.glUniform1i(location, value);
        check();
    }

    public static void glActiveTexture(int texture) {
        GLES20.glActiveTexture(texture);
        check();
    }

    public static void glBindTexture(int target, int texture) {
        GLES20.glBindTexture(target, texture);
        check();
    }

    public static void glEnableVertexAttribArray(int index) {
        GLES20.glEnableVertexAttribArray(index);
        check();
    }

    /**
     * Reads n names starting at offset, so the array must hold offset + n entries.
     */
    public static void glDeleteFramebuffers(int n, int[] framebuffers, int offset) {
        GLES20.glDeleteFramebuffers(n, framebuffers, offset);
        check();
    }

    public static void glDeleteTextures(int n, int[] textures, int offset) {
        GLES20.glDeleteTextures(n, textures, offset);
        check();
    }

    public static void glGenFramebuffers(int n, int[] framebuffers, int offset) {
        GLES20.glGenFramebuffers(n, framebuffers, offset);
        check();
    }

    public static void glGenTextures(int n, int[] textures, int offset) {
        GLES20.glGenTextures(n, textures, offset);
        check();
    }

    public static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) {
        GLES20.glTexImage2D(target, level, internalformat, width, height, border, format, type, pixels);
        check();
    }

    public static void glTexParameteri(int target, int pname, int param) {
        GLES20.glTexParameteri(target, pname, param);
        check();
    }

    public static void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
        GLES20.glFramebufferTexture2D(target, attachment, textarget, texture, level);
        check();
    }

    /**
     * Uploads the bitmap with an explicit internal format and type; the other overload lets
     * GLUtils derive both from the bitmap.
     */
    public static void texImage2D(int target, int level, int internalformat, Bitmap bitmap, int type, int border) {
        GLUtils.texImage2D(target, level, internalformat, bitmap, type, border);
        check();
    }

    public static void glGenerateMipmap(int target) {
        GLES20.glGenerateMipmap(target);
        check();
    }

    public static void texImage2D(int target, int lvl, Bitmap bmp, int border) {
        GLUtils.texImage2D(target, lvl, bmp, border);
        check();
    }

    public static int glGetAttribLocation(int program, String position) {
        // Returns -1 for a name that is not an active attribute, and passes that through
        // unchanged, unlike the guard in glUniform1i.
        int retVal = GLES20.glGetAttribLocation(program, position);
        check();
        return retVal;
    }

    public static int glGetUniformLocation(int program, String resolution) {
        int retVal = GLES20.glGetUniformLocation(program, resolution);
        check();
        return retVal;
    }

    /**
     * Reads only the first three elements of vec3; a shorter array throws
     * ArrayIndexOutOfBoundsException before any GL call.
     */
    public static void glUniform3f(int location, float[] vec3) {
        GLES20.glUniform3f(location, vec3[0], vec3[1], vec3[2]);
        check();
    }

    public static void glDrawElements(int mode, int count, int type, ByteBuffer indices) {
        GLES20.glDrawElements(mode, count, type, indices);
        check();
    }

    public static void glEnable(int cap) {
        GLES20.glEnable(cap);
        check();
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
        GLES20.glBlendFunc(sfactor, dfactor);
        check();
    }

    public static void glDeleteShader(int shader) {
        GLES20.glDeleteShader(shader);
        check();
    }

    public static void glDetachShader(int program, int shader) {
        GLES20.glDetachShader(program, shader);
        check();
    }

    public static void glShaderSource(int shader, String src) {
        GLES20.glShaderSource(shader, src);
        check();
    }

    /**
     * Compile success is not reported here; it is read through glGetShaderiv.
     */
    public static void glCompileShader(int shader) {
        GLES20.glCompileShader(shader);
        check();
    }

    public static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
        GLES20.glGetShaderiv(shader, pname, params, offset);
        check();
    }

    public static String glGetShaderInfoLog(int shader) {
        String err = GLES20.glGetShaderInfoLog(shader);
        // The log is fetched before the check, so the text keeps its content and gains a suffix
        // only when an error is pending, for example ", and OpenGL Error: 1282".
        int error = check();
        if (error != 0) {
            err = err + ", and OpenGL Error: " + error;
        }
        return err;
    }

    public static int glCreateProgram() {
        // A return of 0 means creation failed; it is passed back as is for the caller to test.
        int retVal = GLES20.glCreateProgram();
        check();

        return retVal;
    }

    public static void glAttachShader(int program, int shader) {
        GLES20.glAttachShader(program, shader);
        check();
    }

    public static void glLinkProgram(int program) {
        GLES20.glLinkProgram(program);
        check();
    }

    public static void glGetProgramiv(int program, int pname, int[] params, int offset) {
        GLES20.glGetProgramiv(program, pname, params, offset);
        check();
    }

    public static String glGetProgramInfoLog(int program) {
        // The log is evaluated before check, and the code is appended even when it is 0, so the
        // text ends with " and OpenGL error: 0" when no error is pending.
        return GLES20.glGetProgramInfoLog(program) + " and OpenGL error: " + check();
    }

    public static int glCreateShader(int type) {
        // A return of 0 means the shader object could not be created, and the value is returned
        // unchanged.
        int retVal = GLES20.glCreateShader(type);
        check();

        return retVal;
    }
}

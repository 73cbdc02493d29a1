package de.dalvezo.adevital.views.avi;

/**
 * Compiles and links a GL program from a vertex and a fragment shader source. Must run on the GL
 * thread. The log of the last failure is kept for getInfoLog.
 */
class Program {

    private static String infoLog = "";

    /**
     * Returns the program id, or 0 when a shader does not compile or the program does not link.
     */
    static int loadProgram(String vertexSrc, String fragmentSrc) {
        int vertexShader = compileShader(GLES.GL_VERTEX_SHADER, vertexSrc);
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = compileShader(GLES.GL_FRAGMENT_SHADER, fragmentSrc);
        if (fragmentShader == 0) {
            GLES.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES.glCreateProgram();
        if (program != 0) {
            GLES.glAttachShader(program, vertexShader);
            GLES.glAttachShader(program, fragmentShader);
            GLES.glLinkProgram(program);
            int[] linkStatus = new int[1];
            GLES.glGetProgramiv(program, GLES.GL_LINK_STATUS, linkStatus, 0);
            if (linkStatus[0] != GLES.GL_TRUE) {
                infoLog = GLES.glGetProgramInfoLog(program);
                GLES.glDeleteProgram(program);
                program = 0;
            } else {
                GLES.glDetachShader(program, vertexShader);
                GLES.glDetachShader(program, fragmentShader);
            }
        } else {
            infoLog = "glCreateProgram failed";
        }
        GLES.glDeleteShader(vertexShader);
        GLES.glDeleteShader(fragmentShader);
        return program;
    }

    static String getInfoLog() {
        return infoLog;
    }

    private static int compileShader(int type, String source) {
        int shader = GLES.glCreateShader(type);
        if (shader == 0) {
            infoLog = "glCreateShader failed";
            return 0;
        }
        GLES.glShaderSource(shader, source);
        GLES.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES.glGetShaderiv(shader, GLES.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            infoLog = GLES.glGetShaderInfoLog(shader);
            GLES.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}

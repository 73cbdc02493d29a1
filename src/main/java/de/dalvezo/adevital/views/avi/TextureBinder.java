/*
 * Hands out consecutive texture units for one draw. Each bind points a sampler uniform at the next
 * unit, activates that unit and binds the texture to it. reset() must run before each draw's binds
 * so that numbering restarts at unit 0.
 */
package de.dalvezo.adevital.views.avi;

import android.opengl.GLES20;

class TextureBinder {

    static private final boolean LOG_SUPPRESSED = true;

    private static void log(String message) {
    }


    /**
     * Maps a unit index to its GL_TEXTUREn constant. It holds 32 entries, so at most 32 binds may
     * follow a reset before the lookup runs past the end.
     */
    static final int[] textureUnits = new int[]{
            GLES20.GL_TEXTURE0,
            GLES20.GL_TEXTURE1,
            GLES20.GL_TEXTURE2,
            GLES20.GL_TEXTURE3,
            GLES20.GL_TEXTURE4,
            GLES20.GL_TEXTURE5,
            GLES20.GL_TEXTURE6,
            GLES20.GL_TEXTURE7,
            GLES20.GL_TEXTURE8,
            GLES20.GL_TEXTURE9,
            GLES20.GL_TEXTURE10,
            GLES20.GL_TEXTURE11,
            GLES20.GL_TEXTURE12,
            GLES20.GL_TEXTURE13,
            GLES20.GL_TEXTURE14,
            GLES20.GL_TEXTURE15,
            GLES20.GL_TEXTURE16,
            GLES20.GL_TEXTURE17,
            GLES20.GL_TEXTURE18,
            GLES20.GL_TEXTURE19,
            GLES20.GL_TEXTURE20,
            GLES20.GL_TEXTURE21,
            GLES20.GL_TEXTURE22,
            GLES20.GL_TEXTURE23,
            GLES20.GL_TEXTURE24,
            GLES20.GL_TEXTURE25,
            GLES20.GL_TEXTURE26,
            GLES20.GL_TEXTURE27,
            GLES20.GL_TEXTURE28,
            GLES20.GL_TEXTURE29,
            GLES20.GL_TEXTURE30,
            GLES20.GL_TEXTURE31

    };
    /**
     * Index of the next free unit. Both bind methods share it, so 2D and cube textures draw from
     * one sequence.
     */
    private int index;


    public void reset() {
        this.index = 0;
    }


    public void bindTexture2D(int texture_loc, int textueid) {
        // A negative location means the uniform was not found. Returning early leaves index
        // unchanged, so the next texture takes this unit.
        if (texture_loc < 0) {
            log("bindTexture2D: texture loc is INVALID !");
            return;
        }
        // The sampler uniform receives the unit index (0, 1, ...), not the GL_TEXTUREn constant.
        // For example, the third bind after a reset sets 2 and activates GL_TEXTURE2.
        GLES.glUniform1i(texture_loc, index);
        GLES.glActiveTexture(textureUnits[index]);
        GLES.glBindTexture(GLES20.GL_TEXTURE_2D, textueid);
        index++;
    }

    public void bindTextureCube(int texture_loc, int textueid) {
        if (texture_loc < 0) {
            log("bindTextureCube: texture loc is INVALID !");
            return;
        }
        GLES.glUniform1i(texture_loc, index);
        GLES.glActiveTexture(textureUnits[index]);
        GLES.glBindTexture(GLES20.GL_TEXTURE_CUBE_MAP, textueid);
        index++;
    }
}

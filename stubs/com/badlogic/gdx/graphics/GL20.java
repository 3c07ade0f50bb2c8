// Stand-in for libGDX's GL20 (the type behind Gdx.gl). No renderer is rebuilt: the calls
// only record the clear colour.
package com.badlogic.gdx.graphics;

public class GL20 {
    public static final int GL_ONE = 1;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_COLOR_BUFFER_BIT = 16384;

    private final float[] clearColor = new float[4];

    public void glClearColor(float red, float green, float blue, float alpha) {
        clearColor[0] = red;
        clearColor[1] = green;
        clearColor[2] = blue;
        clearColor[3] = alpha;
    }

    /**
     * Clears nothing here, unlike the real GL call.
     */
    public void glClear(int mask) {
    }

    public float[] getClearColor() {
        return clearColor.clone();
    }
}

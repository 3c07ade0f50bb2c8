// Stand-in for libGDX's Batch/SpriteBatch (obfuscated name g2d.b). No renderer: draw calls
// only count; the state the game reads is kept (colour, blend function, transform matrix).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class b {
    private final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f);
    private final Matrix4 transformMatrix = new Matrix4();
    private int blendSrcFunc = 770;
    private int blendDstFunc = 771;
    private boolean drawing;
    /** draw calls since the last begin() */
    public int renderCalls;

    public void begin() {
        if (drawing) {
            throw new IllegalStateException("Batch.end must be called before begin.");
        }
        drawing = true;
        renderCalls = 0;
    }

    public void end() {
        if (!drawing) {
            throw new IllegalStateException("Batch.begin must be called before end.");
        }
        drawing = false;
    }

    public boolean isDrawing() {
        return drawing;
    }

    public void setColor(com.badlogic.gdx.graphics.b tint) {
        setColor(tint.I, tint.J, tint.K, tint.L);
    }

    public void setColor(float r, float g, float b, float a) {
        color.I = r;
        color.J = g;
        color.K = b;
        color.L = a;
    }

    /** The batch's colour (changing it changes the batch's tint). */
    public com.badlogic.gdx.graphics.b getColor() {
        return color;
    }

    /** setBlendFunction */
    public void a(int srcFunc, int dstFunc) {
        blendSrcFunc = srcFunc;
        blendDstFunc = dstFunc;
    }

    public int getBlendSrcFunc() {
        return blendSrcFunc;
    }

    public int getBlendDstFunc() {
        return blendDstFunc;
    }

    /** getTransformMatrix: the batch's own matrix (changes to it are seen by the batch) */
    public Matrix4 g() {
        return transformMatrix;
    }

    /** setTransformMatrix: copies the values */
    public void b(Matrix4 transform) {
        System.arraycopy(transform.b, 0, transformMatrix.b, 0, 16);
    }

    /** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation) */
    public void a(o region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        // Counts every draw and draws nothing; libGDX's renderCalls counts flushes, not draws.
        renderCalls++;
    }
}

// Stand-in for libGDX's NinePatch (obfuscated name g2d.f): a region split by its left,
// right, top and bottom borders. Keeps the sizes a drawable reports; nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class f {
    private final o region;
    private final int left, right, top, bottom;

    public f(o region, int left, int right, int top, int bottom) {
        if (region == null) {
            throw new IllegalArgumentException("region cannot be null.");
        }
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public float getLeftWidth() {
        return left;
    }

    /** The smallest size it can be drawn at: the borders. */
    public float getTotalWidth() {
        // Only the two borders; libGDX also adds the middle width.
        return left + right;
    }

    public float getTotalHeight() {
        return top + bottom;
    }

    public void draw(b batch, float x, float y, float width, float height) {
    }
}

// Stand-in for libGDX's Color under its real name: the same colour as graphics.b, with
// its own constants typed Color (c = WHITE, z = RED).
package com.badlogic.gdx.graphics;

public class Color extends b {
    /** CLEAR */
    public static final Color a = new Color(0f, 0f, 0f, 0f);
    /** BLACK */
    public static final Color b = new Color(0f, 0f, 0f, 1f);
    /** WHITE */
    public static final Color c = new Color(1f, 1f, 1f, 1f);
    /** RED */
    public static final Color z = new Color(1f, 0f, 0f, 1f);

    public static final Color CLEAR = new Color(0f, 0f, 0f, 0f);
    public static final Color BLACK = new Color(0f, 0f, 0f, 1f);
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
    public static final Color RED = new Color(1f, 0f, 0f, 1f);

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public Color(com.badlogic.gdx.graphics.b color) {
        super(color);
    }

    @Override
    public Color cpy() {
        return new Color(this);
    }
}

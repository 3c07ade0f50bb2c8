// Stand-in for libGDX's Label under its real name: a thin subclass of the obfuscated f.a.b.i.
// LabelStyle is the base of the obfuscated style f.a.b.i.a, so the game's styles fit both names.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Label extends com.badlogic.gdx.f.a.b.i {
    public static class LabelStyle {
        /** font */
        public com.badlogic.gdx.graphics.g2d.c a;
        /** fontColor */
        public com.badlogic.gdx.graphics.b b;

        public LabelStyle() {
        }

        public LabelStyle(com.badlogic.gdx.graphics.g2d.c font, com.badlogic.gdx.graphics.b fontColor) {
            a = font;
            b = fontColor;
        }
    }

    public Label(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}

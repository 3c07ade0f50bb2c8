// Stand-in for libGDX's ScrollPane under its real name: a thin subclass of the obfuscated
// f.a.b.l, plus the real-named style.
package com.badlogic.gdx.scenes.scene2d.ui;

public class ScrollPane extends com.badlogic.gdx.f.a.b.l {
    public static class ScrollPaneStyle extends com.badlogic.gdx.f.a.b.l.a {
        public ScrollPaneStyle() {
        }
    }

    public ScrollPane(com.badlogic.gdx.f.a.b_2 widget, ScrollPaneStyle style) {
        super(widget, style);
    }
}

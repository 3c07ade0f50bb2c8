// Stand-in for libGDX's ProgressBar (obfuscated name f.a.b.k): a value u between min and max.
// Setting a different value fires a ChangeEvent (ChangeListeners of both names react).
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class k extends u {
    /** ProgressBarStyle: background, disabledBackground, knob */
    public static class a {
        public com.badlogic.gdx.f.a.c.h a, b, c;

        public a() {
        }
    }

    public a style;
    public float min, max;
    /** value */
    public float u;

    public k(float min, float max, a style) {
        this.min = min;
        this.max = max;
        this.style = style;
        u = min;
        j = n();
        k_2 = o();
    }

    /** setValue(value): clamped; fires a ChangeEvent if the value changed */
    public boolean h(float value) {
        // libGDX first rounds the value to the step size; this stub has no step.
        value = Math.max(min, Math.min(value, max));
        float old = u;
        if (value == old) {
            return false;
        }
        u = value;
        if (a(new ChangeListener.ChangeEvent())) {
            // cancelled
            u = old;
            return false;
        }
        return true;
    }

    private static float minWidth(com.badlogic.gdx.f.a.c.h drawable) {
        return drawable == null ? 0 : drawable.getMinWidth();
    }

    private static float minHeight(com.badlogic.gdx.f.a.c.h drawable) {
        return drawable == null ? 0 : drawable.getMinHeight();
    }

    @Override
    public float n() {
        return 140;
    }

    @Override
    public float o() {
        return style == null ? 0 : Math.max(minHeight(style.a), minHeight(style.c));
    }

    /** The knob's width (the part of the width the knob can't travel). */
    public float knobWidth() {
        return style == null ? 0 : minWidth(style.c);
    }
}

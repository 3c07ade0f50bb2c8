// Stand-in for libGDX's ScrollPane (obfuscated name f.a.b.l): shows part of its widget u. The
// widget gets at least the pane's size and is shifted by the scroll amount; dragging inside the
// pane scrolls it vertically, and z.d.d says whether such a drag (a pan) is going on. Hits
// outside the pane's bounds miss its content.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c_2;

public class l extends v {
    /** ScrollPaneStyle: background, corner, hScroll, hScrollKnob, vScroll, vScrollKnob */
    public static class a {
        public com.badlogic.gdx.f.a.c.h a, b, c, d, e, f;

        public a() {
        }
    }

    /** widget */
    public b_2 u;
    public a style;
    /** flick scroll listener; z.d.d = panning */
    public final com.badlogic.gdx.f.a.c.a z = new com.badlogic.gdx.f.a.c.a();
    /** fadeScrollBars, fadeAlpha, fadeAlphaSeconds */
    public boolean P = true;
    public float S, T = 1f;
    /** further flags the game sets; they don't change this stand-in */
    public boolean ac, ad, ae, W;
    /** scroll amounts (y: 0 shows the top of the widget) and their maximums */
    public float amountX, amountY, maxX, maxY;

    /** a drag this far (in stage units) starts a pan */
    private static final float PAN_THRESHOLD = 10f;
    private float lastY;
    private float dragged;
    private final com.badlogic.gdx.f.a.d dragListener = new com.badlogic.gdx.f.a.d() {
        @Override
        public boolean a(c_2 event) {
            return handleDrag(event);
        }
    };

    public l(b_2 widget, a style) {
        this.style = style;
        j = 150;
        k_2 = 150;
        if (widget != null) {
            u = widget;
            c(widget);
        }
        a(dragListener);
    }

    private boolean handleDrag(c_2 event) {
        if (!(event instanceof com.badlogic.gdx.f.a.f)) {
            return false;
        }
        com.badlogic.gdx.f.a.f ev = (com.badlogic.gdx.f.a.f) event;
        switch (ev.i) {
            case touchDown:
                lastY = ev.k;
                dragged = 0;
                z.d.d = false;
                if (ev.stage != null) {
                    ev.stage.addTouchFocus(dragListener, this, ev.target, ev.l, ev.m);
                }
                return true;
            case touchDragged: {
                float dy = ev.k - lastY;
                lastY = ev.k;
                dragged += Math.abs(dy);
                if (!z.d.d && dragged > PAN_THRESHOLD) {
                    // libGDX also cancels the children's touch focus when a pan starts; this stub
                    // does not.
                    z.d.d = true;
                }
                if (z.d.d) {
                    amountY = clamp(amountY + dy, maxY);
                    layout();
                }
                return true;
            }
            case touchUp:
                // There is no fling here; libGDX keeps scrolling with the drag's velocity after
                // release.
                z.d.d = false;
                return true;
            default:
                return false;
        }
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, Math.max(max, 0)));
    }

    @Override
    public float n() {
        return prefWidthOf(u);
    }

    @Override
    public float o() {
        return prefHeightOf(u);
    }

    /** The scroll amount can change at any time, so layout runs every time. */
    @Override
    public void validate() {
        needsLayout = false;
        layout();
    }

    @Override
    public void layout() {
        if (u == null) {
            return;
        }
        v.validateChild(u);
        float widgetWidth = Math.max(j, prefWidthOf(u));
        float widgetHeight = Math.max(k_2, prefHeightOf(u));
        u.c(widgetWidth, widgetHeight);
        // The background's padding and the scroll bars' sizes are not taken off the area here,
        // unlike libGDX.
        maxX = widgetWidth - j;
        maxY = widgetHeight - k_2;
        amountX = clamp(amountX, maxX);
        amountY = clamp(amountY, maxY);
        u.a(-amountX, k_2 - widgetHeight + amountY);
        v.validateChild(u);
    }

    /** layout() */
    public void e_() {
        validate();
    }

    /** invalidate() */
    public void t() {
        invalidate();
    }

    /** setScrollY(pixels from the top) */
    public void i(float pixels) {
        layout();
        amountY = clamp(pixels, maxY);
        layout();
    }

    /** setScrollPercentX(percent 0..1) */
    public void j(float percent) {
        layout();
        amountX = maxX * Math.max(0, Math.min(percent, 1));
        layout();
    }

    /** setScrollPercentY(percent 0..1) */
    public void k(float percent) {
        layout();
        amountY = maxY * Math.max(0, Math.min(percent, 1));
        layout();
    }

    /** updateVisualScroll(): the shown scroll follows the amount at once */
    public void x() {
        layout();
    }

    /** hit: nothing outside the pane's bounds */
    @Override
    public b_2 hitActor(float x, float y, boolean touchable) {
        if (x < 0 || x >= j || y < 0 || y >= k_2) {
            return null;
        }
        return super.hitActor(x, y, touchable);
    }
}

// Stand-in for libGDX's Slider (obfuscated name f.a.b.o): a ProgressBar from 0 to 1 the user can
// drag; a touch or drag sets the value from the position along the slider.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.c_2;

public class o extends k {
    /** SliderStyle: background a, knob c */
    public static class a extends k.a {
        public a() {
        }
    }

    private final com.badlogic.gdx.f.a.d dragListener = new com.badlogic.gdx.f.a.d() {
        @Override
        public boolean a(c_2 event) {
            return handleTouch(event);
        }
    };

    public o(k.a style) {
        super(0f, 1f, style);
        a(dragListener);
    }

    private boolean handleTouch(c_2 event) {
        if (!(event instanceof com.badlogic.gdx.f.a.f)) {
            return false;
        }
        com.badlogic.gdx.f.a.f ev = (com.badlogic.gdx.f.a.f) event;
        // Touches are taken even when disabled; libGDX's Slider ignores them then.
        if (ev.i != com.badlogic.gdx.f.a.f.a.touchDown && ev.i != com.badlogic.gdx.f.a.f.a.touchDragged) {
            return ev.i == com.badlogic.gdx.f.a.f.a.touchUp;
        }
        float[] xy = {ev.j, ev.k};
        stageToLocal(xy);
        float knob = knobWidth();
        float travel = j - knob;
        float percent = travel <= 0 ? 0 : (xy[0] - knob / 2) / travel;
        h(min + (max - min) * Math.max(0, Math.min(percent, 1)));
        if (ev.i == com.badlogic.gdx.f.a.f.a.touchDown && ev.stage != null) {
            ev.stage.addTouchFocus(dragListener, this, ev.target, ev.l, ev.m);
        }
        return true;
    }
}

// Stand-in for libGDX's scene2d InputListener (obfuscated name f.a.g): turns InputEvents into
// touchDown a(..) and touchUp b(..) calls with coordinates local to the listener's actor.
package com.badlogic.gdx.f.a;

public class g implements d {
    public g() {
    }

    /** handle(event) */
    @Override
    public boolean a(c_2 event) {
        if (!(event instanceof f)) {
            return false;
        }
        f ev = (f) event;
        float[] xy = {ev.j, ev.k};
        if (ev.listenerActor != null) {
            ev.listenerActor.stageToLocal(xy);
        }
        if (ev.i == f.a.touchDown) {
            boolean handled = a(ev, xy[0], xy[1], ev.l, ev.m);
            // The listener that takes a real touchDown (one the stage made) gets the matching
            // touchUp, wherever it happens; an event the game fires itself has no touch to follow.
            if (handled && ev.stage != null && ev instanceof com.badlogic.gdx.scenes.scene2d.InputEvent) {
                ev.stage.addTouchFocus(this, ev.listenerActor, ev.target, ev.l, ev.m);
            }
            return handled;
        }
        if (ev.i == f.a.touchUp) {
            b(ev, xy[0], xy[1], ev.l, ev.m);
            return true;
        }
        // Drags and the other types are dropped, unlike libGDX's InputListener, which passes them
        // to their methods.
        return false;
    }

    /** touchDown; return true to receive the matching touchUp */
    public boolean a(f event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchUp */
    public void b(f event, float x, float y, int pointer, int button) {
    }
}

// Stand-in for libGDX's scene2d Group (obfuscated name f.a.e): an actor with children. act runs
// the group's actions and then every child's (visible or not); draw and hit-testing walk the
// children; fire bubbles from a child up through its groups.
package com.badlogic.gdx.f.a;

public class e extends b_2 {
    /** children, in draw order */
    public com.badlogic.gdx.utils.a_2<b_2> s = new com.badlogic.gdx.utils.a_2<>(4);
    /** transform (kept for callers; hit-testing always applies scale and rotation) */
    public boolean t = true;

    public e() {
    }

    private b_2[] childSnapshot() {
        b_2[] copy = new b_2[s.b];
        for (int k = 0; k < s.b; k++) {
            copy[k] = s.get(k);
        }
        return copy;
    }

    /** act(delta): own actions, then the children's (over a snapshot) */
    @Override
    public void a(float delta) {
        super.a(delta);
        for (b_2 child : childSnapshot()) {
            child.a(delta);
        }
    }

    /** draw(batch, parentAlpha): draws the visible children in order */
    @Override
    public void a(com.badlogic.gdx.graphics.g2d.b batch, float parentAlpha) {
        // The transform flag t is ignored; libGDX applies the group's transform when it is set.
        float alpha = parentAlpha * q_2.L;
        for (b_2 child : childSnapshot()) {
            if (child.f_3) {
                child.a(batch, alpha);
            }
        }
    }

    /** addActor(actor): removes it from its old parent, sets the parent, then the stage */
    public void c(b_2 actor) {
        // libGDX's addActor returns here without moving the child; this stub moves it to the end.
        if (actor.b_3 == this) {
            // already a child: move it to the end
            s.removeValue(actor, true);
            s.add(actor);
            return;
        }
        if (actor.b_3 != null) {
            actor.b_3.removeActor(actor);
        }
        s.add(actor);
        actor.b_3 = this;
        actor.a(a_4);
    }

    /** removeActor(actor): the stage is cleared before the parent, as overrides read the parent */
    public boolean removeActor(b_2 actor) {
        if (!s.removeValue(actor, true)) {
            return false;
        }
        // No touch focus is dropped, unlike libGDX, which unfocuses a removed actor on its stage.
        actor.a((h) null);
        actor.b_3 = null;
        return true;
    }

    /** setStage(stage): also for every child, over a snapshot (overrides add actors here) */
    @Override
    protected void a(h stage) {
        super.a(stage);
        for (b_2 child : childSnapshot()) {
            child.a(stage);
        }
    }

    /** findActor(name), searched recursively */
    public b_2 a(String name) {
        for (int k = 0; k < s.b; k++) {
            if (name.equals(s.get(k).d_3)) {
                return s.get(k);
            }
        }
        for (int k = 0; k < s.b; k++) {
            b_2 child = s.get(k);
            if (child instanceof e) {
                b_2 found = ((e) child).a(name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** clearChildren(): each child loses its stage, then its parent */
    public void clearChildren() {
        while (s.b > 0) {
            b_2[] children = childSnapshot();
            s.clear();
            for (b_2 child : children) {
                child.a((h) null);
                if (child.b_3 == this && !s.contains(child, true)) {
                    child.b_3 = null;
                }
            }
        }
    }

    /** clear(): children, actions and listeners */
    @Override
    public void c() {
        super.c();
        clearChildren();
    }

    /** hit: the last-added child under the point first, then the group itself */
    @Override
    public b_2 hitActor(float x, float y, boolean touchable) {
        if (touchable && e == i.b) {
            return null;
        }
        if (!f_3) {
            return null;
        }
        float[] xy = new float[2];
        for (int k = s.b - 1; k >= 0; k--) {
            b_2 child = s.get(k);
            if (!child.f_3) {
                continue;
            }
            xy[0] = x;
            xy[1] = y;
            child.parentToLocal(xy);
            b_2 hit = child.hitActor(xy[0], xy[1], touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hitActor(x, y, touchable);
    }

    /** Groups have no disabled state (called with its real name on groups used as buttons). */
    public boolean isDisabled() {
        return false;
    }
}

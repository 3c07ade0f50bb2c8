// Stand-in for libGDX's scene2d Action (obfuscated name f.a.a, renamed a_2 next to package f.a.a).
// An actor runs its actions in act(delta); a(delta) returns true once the action is done.
package com.badlogic.gdx.f.a;

public abstract class a_2 implements com.badlogic.gdx.utils.x.a {
    /** actor the action is attached to */
    public b_2 a;
    /** target actor the action changes (the actor unless set otherwise) */
    public b_2 b;
    /** pool to free the action to when it is done (may be null) */
    @SuppressWarnings("rawtypes")
    public com.badlogic.gdx.utils.x c;

    /** act(delta): true when done */
    public abstract boolean a(float delta);

    /** Sets the actor (and the target, if none yet); a null actor frees a pooled action. */
    @SuppressWarnings("unchecked")
    public void setActor(b_2 actor) {
        a = actor;
        if (b == null) {
            setTarget(actor);
        }
        if (actor == null && c != null) {
            com.badlogic.gdx.utils.x<a_2> pool = c;
            c = null;
            pool.free(this);
        }
    }

    public void setTarget(b_2 target) {
        b = target;
    }

    /** Makes the action run again from its start. */
    public void restart() {
    }

    /** reset() (Poolable) */
    @Override
    public void a() {
        a = null;
        b = null;
        c = null;
        restart();
    }
}

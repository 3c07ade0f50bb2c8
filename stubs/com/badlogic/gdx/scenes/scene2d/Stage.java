// Stand-in for libGDX's Stage under its real name. The working stage is the obfuscated f.a.h,
// which extends this class, so an f.a.h can be passed where the game declares Stage.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Stage {
    /** viewport */
    public com.badlogic.gdx.utils.b.b b;
    /** root group (a real-named Group, so it fits both Group and f.a.e slots) */
    public Group c;

    protected Stage(com.badlogic.gdx.utils.b.b viewport) {
        b = viewport;
    }

    /** addActor(actor): adds to the root */
    public abstract void a(com.badlogic.gdx.f.a.b_2 actor);

    /** addAction(action): adds to the root */
    public abstract void a(com.badlogic.gdx.f.a.a_2 action);

    public void addActor(com.badlogic.gdx.f.a.b_2 actor) {
        a(actor);
    }

    public void addAction(com.badlogic.gdx.f.a.a_2 action) {
        a(action);
    }
}

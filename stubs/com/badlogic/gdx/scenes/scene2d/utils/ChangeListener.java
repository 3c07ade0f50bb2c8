// Stand-in for libGDX's ChangeListener under its real name: changed(ChangeEvent, Actor) for
// each ChangeEvent that reaches the actor. The engine fires its change events as ChangeEvent,
// which both this class and the obfuscated f.a.c.d react to.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class ChangeListener implements com.badlogic.gdx.f.a.d {
    /** The event fired when a widget's value changes or a button is clicked. */
    public static class ChangeEvent extends com.badlogic.gdx.f.a.c_2 {
    }

    public ChangeListener() {
    }

    /** handle(event); the actor is the event's target when it is a real-named Actor */
    @Override
    public boolean a(com.badlogic.gdx.f.a.c_2 event) {
        if (!(event instanceof ChangeEvent)) {
            return false;
        }
        // The actor is null for a target that is not a real-named Actor, where libGDX passes any
        // target.
        changed((ChangeEvent) event, event.target instanceof Actor ? (Actor) event.target : null);
        return false;
    }

    public abstract void changed(ChangeEvent event, Actor actor);
}

// Stand-in for libGDX's scene2d Event (obfuscated name f.a.c, renamed c_2 next to package f.a.c).
// No field may be called `a`: the game names InputEvent.Type as f.a.f.a, which a field `a`
// would hide.
package com.badlogic.gdx.f.a;

public class c_2 {
    public h stage;
    /** target actor (where the event was fired) */
    public b_2 target;
    /** listener actor (whose listener is being notified) */
    public b_2 listenerActor;
    /** bubbles up through the parents */
    public boolean bubbles = true;
    public boolean handled;
    /** stopped: no further actors are notified */
    public boolean stopped;
    public boolean cancelled;

    /** handle(): marks the event handled */
    public void handle() {
        handled = true;
    }

    /** stop(): notifies no further actors */
    public void stop() {
        stopped = true;
    }

    /** cancel(): stops the event and marks it cancelled and handled */
    public void cancel() {
        cancelled = true;
        stopped = true;
        handled = true;
    }
}

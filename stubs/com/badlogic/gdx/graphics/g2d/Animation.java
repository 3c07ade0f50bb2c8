// Stand-in for libGDX's Animation under its real name (UiFactory builds one and stores it
// where a g2d.a is expected): a thin subclass of the obfuscated g2d.a, which does the work.
package com.badlogic.gdx.graphics.g2d;

public class Animation<T> extends a<T> {
    /** playMode is one of the g2d.a.a_2 constants. */
    public Animation(float frameDuration, com.badlogic.gdx.utils.a_2<? extends T> keyFrames, int playMode) {
        super(frameDuration, keyFrames, playMode);
    }
}

// Stand-in for libGDX's scene2d InputEvent (obfuscated name f.a.f). Events the engine
// creates are the real-named scenes.scene2d.InputEvent, which extends this class.
package com.badlogic.gdx.f.a;

public class f extends c_2 {
    /** InputEvent.Type; constant names kept */
    public enum a {
        touchDown, touchUp, touchDragged, mouseMoved, enter, exit, scrolled, keyDown, keyUp, keyTyped
    }

    /** type */
    public a i;
    /** stageX */
    public float j;
    /** stageY */
    public float k;
    /** pointer */
    public int l;
    /** button */
    public int m;
    /** keyCode */
    public int n;
}

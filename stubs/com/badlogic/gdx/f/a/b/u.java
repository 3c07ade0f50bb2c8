// Stand-in for libGDX's Widget (the game never names it; called f.a.b.u here): an actor with a
// preferred size, n() = prefWidth and o() = prefHeight.
package com.badlogic.gdx.f.a.b;

public class u extends com.badlogic.gdx.f.a.b_2 {
    /** getPrefWidth() */
    public float n() {
        return 0;
    }

    /** getPrefHeight() */
    public float o() {
        return 0;
    }

    /** Lays the widget out (nothing for plain widgets). */
    public void validate() {
    }
}

// Stand-in for libGDX's ActorGestureListener (obfuscated name f.a.c.a), reduced to what the
// game reads: a scroll pane's flick listener, whose detector d says whether a pan is on (d.d).
package com.badlogic.gdx.f.a.c;

public class a {
    /** GestureDetector, reduced to its panning flag */
    public static class b {
        /** panning */
        public boolean d;
    }

    /** detector */
    public final b d = new b();
}

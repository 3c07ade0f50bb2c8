// Stand-in for libGDX's scene2d EventListener (obfuscated name f.a.d).
package com.badlogic.gdx.f.a;

public interface d {
    /** handle(event): true if the event was handled */
    boolean a(c_2 event);
}

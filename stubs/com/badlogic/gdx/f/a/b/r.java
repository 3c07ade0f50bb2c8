// Stand-in for libGDX's TextButton (obfuscated name f.a.b.r): only its class is named by the game.
package com.badlogic.gdx.f.a.b;

public class r extends a {
    public r() {
    }
}

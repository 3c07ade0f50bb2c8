// Stand-in for libGDX's Graphics service (the type behind Gdx.graphics; the game never names it).
// The backend implements the real-named methods; the game calls the obfuscated ones.
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    /** Seconds since the last frame. */
    float getDeltaTime();

    /** getWidth */
    default int b() {
        return getWidth();
    }

    /** getHeight */
    default int c() {
        return getHeight();
    }

    /** getDeltaTime */
    default float f() {
        return getDeltaTime();
    }
}

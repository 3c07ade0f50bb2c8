// Stand-in for libGDX's Audio service (the type behind Gdx.audio; the game never names it).
// No audio device: it hands out state-keeping Music and Sound objects.
package com.badlogic.gdx;

public interface Audio {
    /**
     * No file is read here, so a missing file gives no error.
     */
    default com.badlogic.gdx.b.a newMusic(com.badlogic.gdx.c.a file) {
        return new com.badlogic.gdx.b.a(file);
    }

    default com.badlogic.gdx.b.b newSound(com.badlogic.gdx.c.a file) {
        return new com.badlogic.gdx.b.b(file);
    }
}

// Stand-in for libGDX's Files service (the type behind Gdx.files; the game never names it).
// The backend implements internal(path); the game calls b(path).
package com.badlogic.gdx;

public interface Files {
    /** An internal (packaged, read-only) file, e.g. an Android asset. */
    com.badlogic.gdx.c.a internal(String path);

    /** internal */
    default com.badlogic.gdx.c.a b(String path) {
        return internal(path);
    }
}

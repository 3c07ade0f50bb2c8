// Stand-in for libGDX's FileHandleResolver (the game never names the type): turns an asset
// name into a FileHandle (c.a).
package com.badlogic.gdx.a.a;

public interface FileHandleResolver {
    com.badlogic.gdx.c.a resolve(String fileName);
}

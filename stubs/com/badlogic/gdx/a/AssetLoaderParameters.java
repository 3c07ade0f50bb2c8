// Stand-in for libGDX's AssetLoaderParameters (the game never names the type): the base of
// the parameter objects handed to AssetManager.load (a.a.c.a, freetype.c.a).
package com.badlogic.gdx.a;

public class AssetLoaderParameters<T> {
}

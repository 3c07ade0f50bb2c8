// Stand-in for libGDX's ScreenViewport (obfuscated name utils.b.b): the world is the
// screen, one unit per pixel, y pointing up from the bottom edge.
package com.badlogic.gdx.utils.b;

import com.badlogic.gdx.math.o;

public class b {
    private int screenWidth;
    private int screenHeight;
    private float worldWidth;
    private float worldHeight;
    private float unitsPerPixel = 1f;

    public b() {
    }

    /** update(screenWidth, screenHeight): the world takes the screen's size. */
    public void a(int width, int height) {
        a(width, height, false);
    }

    /** update(screenWidth, screenHeight, centerCamera) */
    public void a(int width, int height, boolean centerCamera) {
        // centerCamera is ignored here; libGDX's ScreenViewport moves its camera to the world's
        // centre when it is true.
        screenWidth = width;
        screenHeight = height;
        worldWidth = width * unitsPerPixel;
        worldHeight = height * unitsPerPixel;
    }

    public void update(int width, int height) {
        a(width, height);
    }

    public void setUnitsPerPixel(float unitsPerPixel) {
        this.unitsPerPixel = unitsPerPixel;
    }

    public float getWorldWidth() {
        return worldWidth;
    }

    public float getWorldHeight() {
        return worldHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /** Screen (y down from the top) to world coordinates (y up), in place. */
    public o unproject(o screen) {
        float x = screen.d * unitsPerPixel;
        float y = (screenHeight - screen.e) * unitsPerPixel;
        screen.a(x, y);
        return screen;
    }

    /** World to screen coordinates (y down from the top), in place. */
    public o project(o world) {
        float x = world.d / unitsPerPixel;
        float y = screenHeight - world.e / unitsPerPixel;
        world.a(x, y);
        return world;
    }
}

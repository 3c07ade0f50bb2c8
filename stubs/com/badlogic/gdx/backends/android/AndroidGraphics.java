// Part of the Android backend stand-in: the Graphics service and the game's View. Nothing is
// drawn (no renderer is rebuilt); the view gives the size, the frame delta and the touches/keys.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Graphics;

final class AndroidGraphics implements Graphics {
    final GameView view;
    private final AndroidInput input;
    private int width;
    private int height;
    private float deltaTime;

    AndroidGraphics(Context context, AndroidInput input) {
        this.input = input;
        // A plain View that draws nothing; libGDX renders into a GLSurfaceView.
        this.view = new GameView(context);
    }

    /** The size to use: the view's once laid out, else the display's. */
    int[] currentSize() {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            return new int[]{view.getWidth(), view.getHeight()};
        }
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    void setDeltaTime(float deltaTime) {
        this.deltaTime = deltaTime;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    /** The game's view: takes focus so that keys (Back too) reach the game. */
    final class GameView extends View {
        GameView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            requestFocus();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return input.onTouch(event);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return input.onKey(event);
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            return input.onKey(event);
        }
    }
}

// Stand-in for libGDX's AndroidApplication (real name): an Activity that runs the game.
// initializeForView sets Gdx.app/graphics/input/files/net/gl/audio and returns the game's View.
// Frames then run on the main Looper, about 60 a second while the activity is resumed: the
// first calls create and resize, each runs the postRunnable queue and then render, and a change
// of the view's size is passed on as resize. pause/resume/dispose follow the activity's
// lifecycle. Preferences are SharedPreferences, internal files the Android assets.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidApplication extends Activity implements Application {
    /** Time between frames: about 60 frames a second. */
    static final long FRAME_MILLIS = 16;
    /** Frames to wait for the view's layout before create uses the display size. */
    private static final int LAYOUT_WAIT_FRAMES = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> runnables = new ArrayList<>();
    private final Map<String, m> preferences = new HashMap<>();
    private final Runnable frame = this::frame;

    private ApplicationListener listener;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private AndroidFiles files;
    private AndroidNet net;
    private GL20 gl;
    private Audio audio;

    private boolean resumed;
    private boolean created;
    private boolean disposed;
    private int waitedFrames;
    private long lastFrameTime;

    public View initializeForView(ApplicationListener listener, b config) {
        this.listener = listener;
        input = new AndroidInput(this);
        graphics = new AndroidGraphics(this, input);
        files = new AndroidFiles(getAssets());
        net = new AndroidNet(this);
        // This GL20 draws nothing; libGDX passes a working OpenGL ES binding.
        gl = new GL20();
        // This Audio does nothing; libGDX's Android backend plays sounds through it.
        audio = new Audio() {
        };
        setGdx();
        // useAccelerometer and useCompass are ignored here; libGDX registers sensor listeners when
        // they are set.
        if (config.n) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (config.o) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return graphics.view;
    }

    private void setGdx() {
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.net = net;
        Gdx.gl = gl;
        Gdx.audio = audio;
    }

    /** One frame: create first (once the view has a size), then runnables and render. */
    private void frame() {
        if (!resumed || disposed || listener == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (!created) {
            if (graphics.view.getWidth() == 0 && waitedFrames++ < LAYOUT_WAIT_FRAMES) {
                handler.postDelayed(frame, FRAME_MILLIS);
                return;
            }
            int[] size = graphics.currentSize();
            graphics.setSize(size[0], size[1]);
            graphics.setDeltaTime(0f);
            created = true;
            listener.a();
            listener.a(size[0], size[1]);
            lastFrameTime = now;
        } else {
            int[] size = graphics.currentSize();
            if (size[0] != graphics.getWidth() || size[1] != graphics.getHeight()) {
                graphics.setSize(size[0], size[1]);
                listener.a(size[0], size[1]);
            }
            graphics.setDeltaTime((now - lastFrameTime) / 1000f);
            lastFrameTime = now;
        }
        runRunnables();
        if (resumed && !disposed) {
            listener.b();
            // Frames run on the main Looper every 16 ms here; libGDX's AndroidApplication renders
            // on its own GL thread instead.
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    private void runRunnables() {
        Runnable[] queued;
        synchronized (runnables) {
            queued = runnables.toArray(new Runnable[0]);
            runnables.clear();
        }
        for (Runnable r : queued) {
            r.run();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) {
            return;
        }
        setGdx();
        if (!resumed) {
            resumed = true;
            if (created) {
                listener.e();
                lastFrameTime = SystemClock.uptimeMillis();
            }
            handler.removeCallbacks(frame);
            handler.post(frame);
        }
    }

    @Override
    protected void onPause() {
        if (resumed) {
            resumed = false;
            handler.removeCallbacks(frame);
            if (created) {
                listener.c();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        if (created && !disposed) {
            disposed = true;
            listener.d();
        }
        if (Gdx.app == this) {
            Gdx.app = null;
            Gdx.graphics = null;
            Gdx.input = null;
            Gdx.files = null;
            Gdx.net = null;
            Gdx.gl = null;
            Gdx.audio = null;
        }
        super.onDestroy();
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    /** Runs on the main thread before the next frame's render. */
    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** Finishes the activity (on the main thread, after the current frame). */
    @Override
    public void exit() {
        handler.post(this::finish);
    }

    @Override
    public m getPreferences(String name) {
        synchronized (preferences) {
            m prefs = preferences.get(name);
            if (prefs == null) {
                prefs = new AndroidPreferences(getSharedPreferences(name, Context.MODE_PRIVATE));
                preferences.put(name, prefs);
            }
            return prefs;
        }
    }
}

package de.belladex.magicalchemist;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.f.a.b_2;
import com.google.android.gms.ads.AdView;

import de.belladex.magicalchemist.android.AndroidLauncher;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the game as a player would: starts AndroidLauncher, taps on-screen actors through the
 * game view's touch events and presses keys through the activity, letting the frames run.
 */
final class Play {
    /**
     * Set by launch() and replaced on every restart, so references to an older activity go stale.
     */
    ActivityController<AndroidLauncher> launcher;

    /** Starts the game and lets it run to the main menu. */
    static Play start() {
        // A test starts a fresh process: no engine left over from an earlier test's activity
        // (else the game loads its settings from that activity's preferences).
        com.badlogic.gdx.Gdx.app = null;
        // Score requests go to a local score server stand-in, never to the host the code names.
        if (System.getProperty("net.redirect") == null) {
            try {
                System.setProperty("net.redirect", "scores.example=" + new scoreserver.ScoreServer().url());
            } catch (java.io.IOException e) {
                // A failed server start fails the test at once instead of letting requests reach
                // the named host.
                throw new AssertionError(e);
            }
        }
        Play play = new Play();
        play.launch();
        return play;
    }

    void launch() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // Eight seconds carry the start through to the main menu; tests tap menu labels right
        // after.
        Screens.run(8);
    }

    /** Pauses, stops and destroys the activity, then starts a new one (saved data stays). */
    void restart() {
        launcher.pause().stop().destroy();
        // Half a second lets the destroyed activity's callbacks run before the next one is built.
        Screens.run(0.5);
        launch();
    }

    View view() {
        return launcher.get().getWindow().getDecorView();
    }

    /** The banner views in the activity's window, shown or not. */
    List<AdView> banners() {
        List<AdView> banners = new ArrayList<>();
        collectBanners(view(), banners);
        return banners;
    }

    private static void collectBanners(View view, List<AdView> banners) {
        if (view instanceof AdView) {
            banners.add((AdView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first, so banners come in view-tree order; hidden banners are collected too.
            for (int k = 0; k < group.getChildCount(); k++) {
                collectBanners(group.getChildAt(k), banners);
            }
        }
    }

    /** The topmost visible label with this text on the current scene, or null. */
    static b_2 label(String text) {
        List<b_2> actors = Screens.actors();
        // Actors are in draw order, so walking from the end finds the one drawn on top.
        for (int k = actors.size() - 1; k >= 0; k--) {
            b_2 actor = actors.get(k);
            if (actor instanceof com.badlogic.gdx.f.a.b.i && text.equals(((com.badlogic.gdx.f.a.b.i) actor).text)) {
                return actor;
            }
        }
        return null;
    }

    /** Taps the centre of the actor on screen, then lets the game run. */
    void tap(b_2 actor, double seconds) {
        float[] xy = {actor.j / 2, actor.k_2 / 2};
        // The array is overwritten in place with stage coordinates.
        actor.localToStage(xy);
        // Stage y grows upward and screen y downward, so y is flipped against the view height.
        touch(xy[0], view().getHeight() - xy[1], seconds);
    }

    void tap(String labelText, double seconds) {
        b_2 actor = label(labelText);
        if (actor == null) {
            // The message lists the current scene and its labels to show what was on screen
            // instead.
            throw new AssertionError("no visible label '" + labelText + "' in " + Screens.describe());
        }
        tap(actor, seconds);
    }

    /** A touch at screen pixel (x, y): down, then up. */
    void touch(float x, float y, double seconds) {
        swipe(x, y, x, y, seconds);
    }

    /** A touch that moves from (x1, y1) to (x2, y2) in screen pixels. */
    void swipe(float x1, float y1, float x2, float y2, double seconds) {
        long now = SystemClock.uptimeMillis();
        // All events share one downTime so they form one gesture; event times step 0, 50, 60 and
        // 100 ms.
        send(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        Screens.run(0.05);
        // For a plain tap both moves stay on the spot; for a swipe the midpoint gives the game a
        // drag step.
        send(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        send(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_MOVE, x2, y2, 0));
        Screens.run(0.05);
        send(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x2, y2, 0));
        Screens.run(seconds);
    }

    private void send(MotionEvent event) {
        view().dispatchTouchEvent(event);
        // recycle returns the event to Android's pool; it must not be used after this.
        event.recycle();
    }

    /** Presses and releases a key, then lets the game run. */
    void key(int keyCode, double seconds) {
        // Down and up are sent back to back with no frames run between them.
        launcher.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        launcher.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        Screens.run(seconds);
    }

    void back() {
        key(KeyEvent.KEYCODE_BACK, 2);
    }
}

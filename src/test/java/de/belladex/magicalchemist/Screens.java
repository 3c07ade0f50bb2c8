package de.belladex.magicalchemist;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reads what the running game shows: the scene that takes the input and its visible labels. */
final class Screens {

    /** Lets the game's frames and timers run for the given time. */
    static void run(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** The scene whose input processor is set, or null before the first scene. */
    static SceneScreen current() {
        if (Gdx.input == null || !(Gdx.input.getInputProcessor() instanceof com.badlogic.gdx.i)) {
            return null;
        }
        com.badlogic.gdx.i input = (com.badlogic.gdx.i) Gdx.input.getInputProcessor();
        for (int k = 0; k < input.a.b; k++) {
            if (input.a.a(k) instanceof SceneScreen) {
                return (SceneScreen) input.a.a(k);
            }
        }
        return null;
    }

    /** Texts of the visible labels on the current scene's stage, in draw order. */
    static List<String> labels() {
        List<String> texts = new ArrayList<>();
        SceneScreen scene = current();
        if (scene != null) {
            collect(scene.stage.c, texts);
        }
        return texts;
    }

    private static void collect(b_2 actor, List<String> texts) {
        if (!actor.f_3) {
            return;
        }
        if (actor instanceof com.badlogic.gdx.f.a.b.i) {
            texts.add(((com.badlogic.gdx.f.a.b.i) actor).text);
        }
        if (actor instanceof e) {
            e group = (e) actor;
            for (int k = 0; k < group.s.b; k++) {
                collect(group.s.a(k), texts);
            }
        }
    }

    static String describe() {
        SceneScreen scene = current();
        return "scene: " + (scene == null ? "none" : scene.getClass().getSimpleName() + " (" + scene.scene + ")")
                + "\nlabels: " + labels();
    }
}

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
        // Idles Robolectric's main looper for that much clock time; milliseconds are truncated, so
        // 0.05 s is 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** The scene whose input processor is set, or null before the first scene. */
    static SceneScreen current() {
        // Before the engine sets its input, or while another processor is set, there is no scene.
        if (Gdx.input == null || !(Gdx.input.getInputProcessor() instanceof com.badlogic.gdx.i)) {
            return null;
        }
        com.badlogic.gdx.i input = (com.badlogic.gdx.i) Gdx.input.getInputProcessor();
        // The first processor that is a SceneScreen wins.
        for (int k = 0; k < input.a.b; k++) {
            if (input.a.a(k) instanceof SceneScreen) {
                return (SceneScreen) input.a.a(k);
            }
        }
        return null;
    }

    /** The visible actors on the current scene's stage, in draw order. */
    static List<b_2> actors() {
        List<b_2> actors = new ArrayList<>();
        SceneScreen scene = current();
        if (scene != null) {
            collect(scene.stage.c, actors);
        }
        return actors;
    }

    private static void collect(b_2 actor, List<b_2> actors) {
        // An actor that fails this check is left out together with all of its children.
        if (!actor.f_3) {
            return;
        }
        // Parent before children, which keeps draw order.
        actors.add(actor);
        if (actor instanceof e) {
            e group = (e) actor;
            for (int k = 0; k < group.s.b; k++) {
                collect(group.s.a(k), actors);
            }
        }
    }

    /** The region an image shows, or null for other actors. */
    static com.badlogic.gdx.graphics.g2d.o region(b_2 actor) {
        if (actor instanceof com.badlogic.gdx.f.a.b.f && ((com.badlogic.gdx.f.a.b.f) actor).t instanceof com.badlogic.gdx.f.a.c.n) {
            return ((com.badlogic.gdx.f.a.c.n) ((com.badlogic.gdx.f.a.b.f) actor).t).region;
        }
        return null;
    }

    /** The atlas name of the region an image shows, or null. */
    static String regionName(b_2 actor) {
        com.badlogic.gdx.graphics.g2d.o region = region(actor);
        // Only atlas regions carry a name; other regions give null.
        return region instanceof com.badlogic.gdx.graphics.g2d.n.a ? ((com.badlogic.gdx.graphics.g2d.n.a) region).b : null;
    }

    /** Texts of the visible labels on the current scene's stage, in draw order. */
    static List<String> labels() {
        List<String> texts = new ArrayList<>();
        for (b_2 actor : actors()) {
            if (actor instanceof com.badlogic.gdx.f.a.b.i) {
                texts.add(((com.badlogic.gdx.f.a.b.i) actor).text);
            }
        }
        return texts;
    }

    static String describe() {
        SceneScreen scene = current();
        return "scene: " + (scene == null ? "none" : scene.getClass().getSimpleName() + " (" + scene.scene + ")")
                + "\nlabels: " + labels();
    }
}

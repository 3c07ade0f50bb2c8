package de.belladex.magicalchemist;

import de.belladex.magicalchemist.android.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: launches AndroidLauncher on a 720x1280 screen, lets the frames run and prints the
 * screen it reaches. Run it with: mvn -q test -Dtest=StartGame [-Dstart.seconds=8]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class StartGame {

    @Test
    public void start() {
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        // Defaults to the 8 seconds that Play.launch uses; a non-number value throws
        // NumberFormatException.
        double seconds = Double.parseDouble(System.getProperty("start.seconds", "8"));
        StringBuilder scenes = new StringBuilder();
        SceneScreen shown = null;
        // shown starts as null, so a start with no scene is not recorded and the list begins with
        // the first scene shown.
        for (double t = 0; t < seconds; t += 0.1) {
            Screens.run(0.1);
            // Compared by identity, so a new instance of the same scene type is recorded again.
            if (Screens.current() != shown) {
                shown = Screens.current();
                scenes.append(scenes.length() == 0 ? "" : " -> ").append(shown == null ? "none" : shown.scene);
            }
        }
        System.out.println("scenes: " + scenes + "\n" + Screens.describe());
    }
}

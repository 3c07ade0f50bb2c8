package de.belladex.magicalchemist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The saved settings as GameData reads them back: old keys, and damaged or partial values. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class SavedDataTest {

    /** Ends the running activity, writes the values into the game's preferences, starts again. */
    private static void relaunchWith(Play play, String... keysAndValues) {
        // The old activity is stopped first, so anything it saves while stopping can't overwrite
        // the values written here.
        play.launcher.pause().stop().destroy();
        SharedPreferences.Editor prefs = play.launcher.get().getSharedPreferences("p", Context.MODE_PRIVATE).edit();
        // Arguments come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int k = 0; k < keysAndValues.length; k += 2) {
            prefs.putString(keysAndValues[k], keysAndValues[k + 1]);
        }
        // commit writes synchronously, so the values are stored before launch reads them.
        prefs.commit();
        play.launch();
    }

    @Test
    public void oldKeysAreMigratedThenRemovedAndKeptUnderTheNewOnes() {
        Play play = Play.start();
        String options = RandomPadCodec.encode("x#x#0#false#Bob#x#0#x#x");
        // Clearing first leaves only the old keys, so every value checked below must come from
        // migration.
        play.launcher.get().getSharedPreferences("p", Context.MODE_PRIVATE).edit().clear().commit();
        relaunchWith(play, "1a", options, "4a", "CHE", "9a", "0.0§0.25", "6a", "7", "5a", "true",
                "2a", "1500:Bob#800:Al");

        GameData settings = Game2.getInstance().settings;
        assertEquals("CHE", settings.country);
        // With no language saved, the language follows the device country.
        assertEquals(settings.deviceCountry, settings.language);
        assertEquals(0f, settings.musicVolume, 0f);
        // "0.0§0.25" holds music first, then sound: 0 and 0.25.
        assertEquals(0.25f, settings.soundVolume, 0f);
        assertEquals(7, settings.playCount);
        assertEquals("Bob", settings.playerName);
        assertFalse(settings.vibrationEnabled);
        assertTrue(settings.tipsEnabled);
        assertEquals("1500:Bob", settings.scoreStore.scores.a(0).toString());
        SharedPreferences prefs = play.launcher.get().getSharedPreferences("p", Context.MODE_PRIVATE);
        for (String old : new String[]{"1a", "2a", "4a", "5a", "6a", "9a"}) {
            assertFalse(old, prefs.contains(old));
        }

        // A restart shows the migrated values were written under the new keys.
        play.restart();
        settings = Game2.getInstance().settings;
        assertEquals("CHE", settings.country);
        assertEquals(0.25f, settings.soundVolume, 0f);
        assertEquals(7, settings.playCount);
        assertEquals("Bob", settings.playerName);
        assertEquals("1500:Bob", settings.scoreStore.scores.a(0).toString());
    }

    @Test
    public void damagedValuesFallBackAndTheGoodOnesStay() {
        Play play = Play.start();
        String scores = RandomPadCodec.encode("1200:Ann#abc:Bob#junk#700:Cy");
        String shortProgress = RandomPadCodec.encode("1#2#3");
        String music = RandomPadCodec.encode("0.0§0.75§1");
        // "not padded" is stored as is, not through encode.
        relaunchWith(play, "highscores", scores, "pp", shortProgress, "pu", "not padded", "music", music);

        GameData settings = Game2.getInstance().settings;
        HighScores highScores = settings.scoreStore;
        // The list has 100 places whatever was saved; Cy's 700, the lowest, ends in the last
        // place.
        assertEquals(100, highScores.scores.b);
        assertEquals("1200:Ann", highScores.scores.a(0).toString());
        // A score that is not a number keeps the name with the default 1000; an entry without
        // ":" is skipped; the list stays sorted with the lowest score last.
        assertTrue(highScores.scores.toString(), highScores.scores.toString().contains("1000:Bob"));
        assertFalse(highScores.scores.toString().contains("junk"));
        assertEquals("700:Cy", highScores.scores.a(99).toString());
        // A saved game with too few cells is dropped, so the menu offers a new game; a value that
        // can't be decoded ("pu") doesn't stop the start.
        assertEquals("", settings.progress);
        assertTrue(Screens.describe(), Screens.labels().contains("New game"));
        // A value with the wrong number of parts keeps the defaults.
        assertEquals(1.0f, settings.musicVolume, 0f);
        assertEquals(0.5f, settings.soundVolume, 0f);
    }
}

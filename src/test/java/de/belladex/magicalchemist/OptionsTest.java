/*
 * Checks the options scene and what it links to: the sound, music and vibration switches and how
 * they survive a restart, the rotation entry, the shop and ads entries, and the country and
 * language choices. It also checks the rating link in credits and the tips texts. Entries are
 * tapped on their round icon, found through the entry's buttonGroup child. The default locale is
 * kept per test instance and put back after each test, since the language test switches it to
 * German.
 */
package de.belladex.magicalchemist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.badlogic.gdx.f.a.b_2;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class OptionsTest {
    /**
     * Read when the instance is built, before any test has changed the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static GameData settings() {
        return Game2.getInstance().settings;
    }

    private static OptionsScene openOptions(Play play) {
        play.tap("Options", 3);
        return (OptionsScene) Screens.current();
    }

    /** The round icon left of an entry's title: the part that takes the taps. */
    private static b_2 icon(com.badlogic.gdx.f.a.e entry) {
        return entry.a("buttonGroup");
    }

    private static b_2 icon(String title) {
        return icon(Play.label(title).b_3);
    }

    @Test
    public void soundOffStaysOffAfterRestartAndMusicStops() {
        Play play = Play.start();
        OptionsScene options = openOptions(play);
        // The three taps toggle sound, music and vibration in turn; music must stop at once, not
        // only after the restart.
        play.tap(icon(options.soundButton), 1);
        play.tap(icon(options.musicButton), 1);
        play.tap(icon(options.motionButton), 1);
        assertFalse(Game2.getInstance().assets.music.d());
        play.restart();
        // All three choices come back from saved settings after the restart.
        assertEquals(0f, settings().soundVolume, 0f);
        assertEquals(0f, settings().musicVolume, 0f);
        assertFalse(settings().vibrationEnabled);
        assertFalse(Game2.getInstance().assets.music.d());
        options = openOptions(play);
        assertEquals(0f, options.soundSlider.u, 0f);
        // Turning music on again sets full volume and starts playback.
        play.tap(icon(options.musicButton), 1);
        assertEquals(1f, settings().musicVolume, 0f);
        assertTrue(Game2.getInstance().assets.music.d());
    }

    @Test
    public void rotationEntryTurnsTheActivityAndLeavingRebuildsOnce() {
        Play play = Play.start();
        settings().consent = AccountManager.AccountState.NON_PERSONALIZED; // so the loader builds the banner
        // The restart lets the loader see the changed consent at launch.
        play.restart();
        OptionsScene options = openOptions(play);
        // Orientation asks Android for landscape and stores 90 degrees in settings.
        play.tap(icon("Orientation"), 3);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.launcher.get().getRequestedOrientation());
        // the scene is entered again to lay itself out anew
        assertEquals(SceneScreen.SceneType.SCENE_OPTIONS, Screens.current().scene);
        assertNotSame(options, Screens.current());
        assertEquals(90, settings().screenRotation);
        play.back();
        // Leaving options is what applies the stored rotation.
        assertEquals(90, Game2.getInstance().appliedRotation);
        // the banner is built anew in place of the old one
        assertEquals(1, play.banners().size());
        play.restart();
        // The requested orientation is set again from settings at the next launch.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.launcher.get().getRequestedOrientation());
    }

    @Test
    public void leavingOptionsAfterGamesKeepsTheAppliedRotation() {
        Play play = Play.start();
        settings().playCount = 3; // as after three games
        openOptions(play);
        play.back();
        assertEquals(SceneScreen.SceneType.SCENE_MENU, Screens.current().scene);
        // With games played, leaving options must not apply a rotation: it stays 0.
        assertEquals(0, Game2.getInstance().appliedRotation);
    }

    @Test
    public void shopAndConsentEntriesOpenTheirScreens() {
        Play play = Play.start();
        openOptions(play);
        play.tap(icon("Shop"), 3);
        assertEquals(SceneScreen.SceneType.SCENE_PURCHASE, Screens.current().scene);
        play.back();
        // Two seconds let the return to the menu finish before Options is tapped again.
        Screens.run(2);
        play.tap("Options", 3);
        play.tap(icon("Ads"), 3);
        assertEquals(SceneScreen.SceneType.SCENE_CONSENT, Screens.current().scene);
    }

    @Test
    public void chosenCountryIsKept() {
        Play play = Play.start();
        openOptions(play);
        // Country opens a list; picking Germany and confirming stores the three-letter code DEU.
        play.tap(icon("Country"), 1);
        play.tap("Germany", 1);
        play.tap("OK", 1);
        assertEquals("DEU", settings().country);
        // The entry shows the chosen country's name at once and again after a restart.
        assertTrue(Screens.labels().contains("Germany"));
        play.restart();
        assertEquals("DEU", settings().country);
        openOptions(play);
        assertTrue(Screens.labels().contains("Germany"));
    }

    @Test
    public void languageEntryReloadsStringsAndGermanFallsBackToUsa() throws Exception {
        // a German device: the language is DEU, which has no strings file of its own
        Locale.setDefault(Locale.GERMANY);
        Play play = Play.start();
        assertEquals("DEU", settings().language);
        // Labels still read Options, the text from the USA strings.
        assertTrue(Screens.labels().contains("Options"));
        openOptions(play);
        assertTrue(Screens.labels().contains("deutsch"));
        // the strings are dropped, so only a reload brings them back
        Field map = Localization.class.getDeclaredField("strings");
        map.setAccessible(true);
        map.set(Game2.getInstance().strings, null);
        // Tapping Language moves on to USA and must load the strings again, so get works after the
        // map was dropped.
        play.tap(icon("Language"), 1);
        assertEquals("USA", settings().language);
        assertTrue(Screens.labels().contains("english"));
        assertEquals("Options", Game2.getInstance().strings.get("menu_options"));
    }

    @Test
    public void ratingLinkAsksAndroidToViewItsUrl() {
        Play play = Play.start();
        play.tap("Credits", 4);
        play.tap("Rate", 1);
        // Robolectric records the started intent instead of opening anything; the action and data
        // show what Android was asked to view.
        Intent intent = shadowOf(play.launcher.get()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://games.example/mergelab", intent.getDataString());
    }

    @Test
    public void tipsShowsItsTexts() {
        Play play = Play.start();
        play.tap("Tips", 3);
        // hint_tips holds the tips joined by #, and each must appear as a label of its own.
        for (String tip : Game2.getInstance().strings.get("hint_tips").split("#")) {
            assertTrue(tip, Screens.labels().contains(tip));
        }
    }
}

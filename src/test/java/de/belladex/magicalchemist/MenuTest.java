/*
 * Checks the main menu through the running app: back from the menu, each button's screen and both
 * ways back, Continue versus a long press on it, and the hint shown on each menu visit. Play
 * supplies the taps, keys and restarts. passConsent steps past the ad consent screen that can come
 * before a game opens, so the scene checks see the target screen.
 */
package de.belladex.magicalchemist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.f.a.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class MenuTest {

    @Test
    public void startReachesMenuAndBackEndsTheApp() {
        Play play = Play.start();
        assertEquals(SceneScreen.SceneType.SCENE_MENU, Screens.current().scene);
        assertTrue(Screens.labels().contains("Highscores"));
        play.back();
        // Back on the menu ends the activity rather than opening another scene.
        assertTrue(play.launcher.get().isFinishing());
    }

    @Test
    public void eachButtonOpensItsScreenAndBackOrTheMenuButtonReturns() {
        Play play = Play.start();
        // {button, scene, the button's label on the second visit}
        String[][] buttons = {{"Highscores", "SCENE_HIGHSCORE"}, {"Tips", "SCENE_TIPS"},
                {"Credits", "SCENE_CREDITS"}, {"Options", "SCENE_OPTIONS"}, {"Styles", "SCENE_STYLES"},
                {"Shop", "SCENE_PURCHASE"}, {"Manual", "SCENE_GAME"}, {"New game", "SCENE_GAME", "Continue"}};
        // Each screen is entered twice, left first by back and then by its own menu button. An
        // optional third entry gives the label to tap the second time, since New game reads
        // Continue once a game exists.
        for (String[] button : buttons) {
            play.tap(button[0], 3);
            assertEquals(button[0], button[1], Screens.current().scene.name());
            play.back();
            // The extra half second lets the switch back to the menu finish before the scene is
            // checked.
            Screens.run(0.5);
            assertEquals(button[0], SceneScreen.SceneType.SCENE_MENU, Screens.current().scene);
            play.tap(button.length > 2 ? button[2] : button[0], 3);
            passConsent(play);
            assertEquals(button[0], button[1], Screens.current().scene.name());
            play.tap(Screens.current().menuButton, 2.5);
            assertEquals(button[0], SceneScreen.SceneType.SCENE_MENU, Screens.current().scene);
        }
    }

    @Test
    public void playContinuesTheSavedGameAndHoldingItStartsANewOne() {
        Play play = Play.start();
        play.tap("New game", 3);
        // Dropping the first pair with space is what makes the game save progress.
        play.key(android.view.KeyEvent.KEYCODE_SPACE, 3);
        String saved = Game2.getInstance().settings.progress;
        assertFalse(saved.isEmpty());
        play.back();
        Screens.run(0.5);
        play.tap("Continue", 3);
        passConsent(play);
        assertEquals(SceneScreen.SceneType.SCENE_GAME, Screens.current().scene);
        // Continuing must change neither the save nor the board: the two tiles dropped before are
        // back.
        assertEquals(saved, Game2.getInstance().settings.progress);
        assertEquals(2, cellsFilled());
        play.back();
        Screens.run(0.5);
        // A 2.5 s press on Continue, instead of a tap, starts a new game, so the board comes back
        // empty.
        hold(play, Play.label("Continue"), 2.5);
        Screens.run(3);
        assertEquals(SceneScreen.SceneType.SCENE_GAME, Screens.current().scene);
        assertEquals(0, cellsFilled());
    }

    @Test
    public void eachMenuVisitShowsTheNextHintOnceAndMarksItSeen() {
        Play play = Play.start();
        Game2 game = Game2.getInstance();
        // The first start shows the update note instead of a hint.
        Screens.run(4);
        assertFalse(Screens.labels().contains(game.strings.get("hint_tutorial")));
        play.tap("Tips", 3);
        play.back();
        Screens.run(4);
        // The tutorial hint shows only on the second visit, and the check on settings.hints with
        // TUTORIAL must then pass.
        assertTrue(Screens.labels().contains(game.strings.get("hint_tutorial")));
        assertTrue(game.settings.hints.a(GameData.Hint.TUTORIAL));
        assertNotNull(game.assets.session.hand.b_3);
        // A tap on the message takes it and the hand away.
        play.tap(game.assets.session.panel, 1);
        assertNull(game.assets.session.hand.b_3);
        play.tap("Tips", 3);
        play.back();
        Screens.run(4);
        // No game is saved, so the new-game hint is skipped.
        assertTrue(Screens.labels().contains(game.strings.get("hint_options")));
        assertFalse(Screens.labels().contains(game.strings.get("hint_tutorial")));
        play.restart();
        Screens.run(4);
        // The hint order carries over a restart: after options comes the credits hint.
        assertTrue(Screens.labels().contains(game.strings.get("hint_credits")));
    }

    /** From the second play on the game first asks for ad consent: take the offered choice. */
    private static void passConsent(Play play) {
        if (Screens.current().scene == SceneScreen.SceneType.SCENE_CONSENT) {
            play.tap("OK", 3);
        }
    }

    private static int cellsFilled() {
        int filled = 0;
        for (GameTile cell : ((GameScene) Screens.current()).board.cells) {
            // A cell counts as filled when its pendingCount is above zero.
            if (cell.pendingCount > 0) {
                filled++;
            }
        }
        return filled;
    }

    /** Presses the actor's centre, keeps the finger down for the given time, then lifts it. */
    private static void hold(Play play, b_2 actor, double seconds) {
        float[] xy = {actor.j / 2, actor.k_2 / 2};
        actor.localToStage(xy);
        // Stage y counts up from the bottom and touch y counts down from the top, so y is flipped
        // against the view height.
        float y = play.view().getHeight() - xy[1];
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, so Android sees a single press; Screens.run between
        // them makes it last the given seconds.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, xy[0], y, 0);
        play.view().dispatchTouchEvent(down);
        Screens.run(seconds);
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, xy[0], y, 0);
        play.view().dispatchTouchEvent(up);
    }
}

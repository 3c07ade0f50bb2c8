package de.belladex.magicalchemist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.f.a.b_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class TutorialTest {

    /** The texts shown whenever the tutorial offers its OK button, in order. */
    private static final String[] STEPS = {"tutorial1b", "tutorial1c", "tutorial2", "tutorial3", "tutorial3b",
            "tutorial4", "tutorial5", "tutorial6", "tutorial8", "tutorial9", "tutorial10", "tutorial11",
            "tutorial11b", "tutorial12", "tutorial15"};

    /**
     * The text the screen shows for a key: its string with %GAMENAME% replaced by the app_name
     * string.
     */
    private static String text(String key) {
        Game2 game = Game2.getInstance();
        return game.strings.get(key).replace("%GAMENAME%", game.strings.get("app_name"));
    }

    /** The text the tutorial shows: its label is the last visible one apart from OK. */
    private static String shown() {
        List<String> labels = Screens.labels();
        // List.remove(Object) drops only the first "OK"; if nothing but OK is visible, the get
        // below throws.
        labels.remove("OK");
        return labels.get(labels.size() - 1);
    }

    /** The OK button once it can be touched, waiting up to 15 s; null if it is not offered. */
    private static b_2 okOffered() {
        // 30 polls 0.5 s apart make up the 15 s.
        for (int k = 0; k < 30; k++) {
            b_2 label = Play.label("OK");
            if (label != null && label.b_3.e == com.badlogic.gdx.f.a.i.a && label.b_3.q_2.L == 1f) {
                return label.b_3;
            }
            Screens.run(0.5);
        }
        return null;
    }

    private static GameScene game() {
        return (GameScene) Screens.current();
    }

    /**
     * A fingerprint of the board: each mover's position, then each cell's pendingCount, so a move,
     * turn or drop changes it.
     */
    private static String board() {
        MergeBoard board = game().board;
        StringBuilder s = new StringBuilder();
        for (GameTile tile : board.movers) {
            s.append(tile.position.d).append(',').append(tile.position.e).append(' ');
        }
        for (GameTile cell : board.cells) {
            s.append(cell.pendingCount);
        }
        return s.toString();
    }

    @Test
    public void manualButtonRunsTheTutorialStepByStepIntoANormalGame() {
        Play play = Play.start();
        play.tap("Manual", 3);
        assertEquals(SceneScreen.SceneType.SCENE_GAME, Screens.current().scene);
        assertTrue(Game2.getInstance().tutorialActive);
        assertEquals(text("tutorial1"), shown());
        String before = board();
        // before always holds the board as it was at the previous OK, so each case checks only
        // what the step in between did.
        for (String step : STEPS) {
            b_2 ok = okOffered();
            assertNotNull("no OK at " + step, ok);
            assertEquals(text(step), shown());
            String now = board();
            switch (step) {
                case "tutorial2": // the hand shows a move left, and the pair moves one column left
                    assertEquals(1f, game().board.movers[0].position.d, 0f);
                    break;
                case "tutorial3":
                    assertEquals(2f, game().board.movers[0].position.d, 0f);
                    break;
                case "tutorial4": // turned
                case "tutorial6": // dropped
                case "tutorial10":
                    assertNotEquals(step, before, now);
                    break;
                default:
                    break;
            }
            before = now;
            play.tap(ok, 1);
        }
        // Two seconds of game time for the last step to close before the end is checked.
        Screens.run(2);
        // The end: overlay gone, flag cleared, the board saved as a normal game, and the pair
        // follows the player's swipe.
        assertNull(Play.label("OK"));
        assertFalse(Screens.labels().contains(text("tutorial15")));
        assertFalse(Game2.getInstance().tutorialActive);
        assertFalse(Game2.getInstance().settings.progress.isEmpty());
        float column = game().board.movers[0].position.d;
        // A swipe from x 500 to 300 goes left and must move the pair exactly one column, as in a
        // normal game.
        play.swipe(500, 700, 300, 700, 1);
        assertEquals(column - 1, game().board.movers[0].position.d, 0f);
    }

    @Test
    public void aWrongMoveOrAnOkNotYetOfferedDoesNotAdvanceAStep() {
        Play play = Play.start();
        play.tap("Manual", 3);
        // Before the first OK shows, the OK key does not move on.
        play.key(KeyEvent.KEYCODE_SPACE, 0.5);
        assertEquals(text("tutorial1"), shown());
        assertNotNull(okOffered());
        assertEquals(text("tutorial1b"), shown());
        String board = board();
        // Moves the tutorial does not ask for: swipes left and up, the right and down keys, and a
        // centre tap; neither the text nor the board may change.
        play.swipe(500, 700, 300, 700, 1);
        play.swipe(360, 900, 360, 500, 1);
        play.key(KeyEvent.KEYCODE_DPAD_RIGHT, 0.5);
        play.key(KeyEvent.KEYCODE_DPAD_DOWN, 0.5);
        play.touch(360, 640, 1);
        assertEquals(text("tutorial1b"), shown());
        assertEquals(board, board());
        // Space is OK; a second press while OK is still hidden is not.
        play.key(KeyEvent.KEYCODE_SPACE, 0.1);
        play.key(KeyEvent.KEYCODE_SPACE, 2);
        assertEquals(text("tutorial1c"), shown());
        assertNotNull(okOffered());
        assertEquals(text("tutorial1c"), shown());
    }
}

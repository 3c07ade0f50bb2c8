package de.belladex.magicalchemist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Play from the start: moving, rotating and dropping the pair by swipes and keys, merges and
 * chains with their score, game over, and leaving and continuing a game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class GameplayTest {

    /**
     * Saves a board the way the game saves it (cells from the bottom row up, then mover and
     * preview per index, max level, score), restarts so the game reads it back, and taps
     * Continue.
     */
    private static Play continueFrom(String rows, int mover0, int preview0, int mover1, int preview1,
            int maxLevel, int score) {
        Play play = Play.start();
        StringBuilder state = new StringBuilder();
        // Splitting on any run of whitespace means the double spaces between rows only aid
        // reading. Each token is one cell, bottom row first, six per row. The tests pass 54
        // tokens, nine rows of six.
        for (String level : rows.trim().split("\\s+")) {
            state.append(level).append('#');
        }
        // The six trailing fields follow the cells in this order and are joined by '#', with none
        // after the score.
        state.append(mover0 + "#" + preview0 + "#" + mover1 + "#" + preview1 + "#" + maxLevel + "#" + score);
        Game2.getInstance().settings.progress = state.toString();
        // The saved string only takes effect once the game starts again and reads it back.
        play.restart();
        enterGame(play, "Continue");
        return play;
    }

    /** Taps the menu button and passes the consent screen if the game shows it first. */
    private static PlayScene enterGame(Play play, String button) {
        play.tap(button, 4);
        // The consent screen may come between the menu and the game, so it is passed only when it
        // shows.
        if (Screens.current().scene == SceneScreen.SceneType.SCENE_CONSENT) {
            play.tap("OK", 4);
        }
        assertEquals(Screens.describe(), SceneScreen.SceneType.SCENE_GAME, Screens.current().scene);
        return (PlayScene) Screens.current();
    }

    private static int level(PlayScene game, int column, int row) {
        // Cells are stored row by row, six per row, row 0 at the bottom. For example, column 2,
        // row 7 is index 7 * 6 + 2 = 44.
        return game.board.cells[row * 6 + column].pendingCount;
    }

    /** Everything a continued game must bring back: cells, pair, previews, max level, shown score. */
    private static String snapshot(PlayScene game) {
        StringBuilder b = new StringBuilder();
        for (GameTile cell : game.board.cells) {
            b.append(cell.pendingCount).append(' ');
        }
        for (int i = 0; i < 2; i++) {
            b.append(" pair ").append(game.board.movers[i].pendingCount)
                    .append(" preview ").append(game.board.previews[i].pendingCount);
        }
        // The score is taken from the label text, so it only matches once counting up on screen
        // has finished.
        return b + " max " + game.board.maxLevel + " score " + game.menuBar.scoreLabel.u.text;
    }

    @Test
    public void swipedDropMergesThreeIntoNextLevelAndChainsAddTheirPoints() {
        Play play = continueFrom("2 1 2 0 0 0  2 0 0 0 0 0  3 0 0 0 0 0  3 0 0 0 0 0"
                + " 0 0 0 0 0 0".repeat(5), 1, 2, 1, 1, 3, 100);
        PlayScene game = (PlayScene) Screens.current();
        assertEquals("100", game.menuBar.scoreLabel.u.text);
        // This slot must be filled before the drop, so its emptying after reaching level 4 is a
        // real change.
        assertTrue(game.menuBar.slots[3].pendingCount > 0);

        play.swipe(360, 600, 200, 600, 1); // left: the pair moves to columns 1 and 2
        play.swipe(360, 600, 360, 400, 1); // up: rotates it upright in column 1
        assertEquals(1f, game.board.movers[0].position.d, 0);
        assertEquals(1f, game.board.movers[1].position.d, 0);
        play.swipe(360, 600, 360, 800, 6); // down: drops it

        // The three 1s in column 1 merge into a 2 at the lowest one, the four 2s then into a 3 at
        // the bottom left, and the three 3s that fall onto it into a 4: a new level, shown in the bar.
        assertEquals(4, level(game, 0, 0));
        // Index 0 holds the 4; all 53 other cells must be empty.
        for (int i = 1; i < 54; i++) {
            assertEquals("cell " + i, 0, game.board.cells[i].pendingCount);
        }
        assertEquals(4, game.board.maxLevel);
        assertEquals(0, game.menuBar.slots[3].pendingCount);
        // 3 x (3 - 2) + 9 x (4 - 2) + 30 x (3 - 2) points, counted up on screen
        assertEquals("151", game.menuBar.scoreLabel.u.text);
        // The previews are the next pair; new previews are rolled below the new max level.
        assertEquals(2, game.board.movers[0].pendingCount);
        // These were the saved previews, 2 and 1, now used as the pair.
        assertEquals(1, game.board.movers[1].pendingCount);
        for (GameTile preview : game.board.previews) {
            // With max level 4, "below" means 1 to 3.
            assertTrue(preview.pendingCount >= 1 && preview.pendingCount <= 3);
        }
    }

    @Test
    public void tileLeftInRow7EndsGameAndBackOpensCheckScoresWithTheScore() {
        Play play = continueFrom("0 0 4 5 0 0  0 0 5 4 0 0  0 0 4 5 0 0  0 0 5 4 0 0  0 0 4 5 0 0"
                + "  0 0 5 4 0 0  0 0 1 5 0 0  0 0 0 0 0 0  0 0 0 0 0 0", 1, 3, 1, 4, 5, 1234);
        PlayScene game = (PlayScene) Screens.current();

        // Space drops the 1s into row 7, where they merge with the 1 below: the row empties and
        // the game goes on with the previews as the next pair.
        play.key(62, 3);
        // The 1 saved at column 2, row 6 and the dropped pair merge into a 2 there.
        assertEquals(2, level(game, 2, 6));
        assertEquals(0, level(game, 2, 7) + level(game, 3, 7));
        assertEquals(false, game.showScores);
        // The merge adds 3 points to the saved 1234.
        assertEquals("1237", game.menuBar.scoreLabel.u.text);

        // Down drops the 3 and 4, which stay in row 7: the game is over and its save is cleared.
        play.key(20, 1);
        assertEquals(3, level(game, 2, 7));
        assertTrue(game.showScores);
        // An empty progress string means there is no saved game left to continue.
        assertEquals("", game.game.settings.progress);
        // Input stops.
        play.key(21, 0.5);
        // The value stays at 2 although left was pressed.
        assertEquals(2f, game.board.movers[0].position.d, 0);

        play.back();
        assertEquals(SceneScreen.SceneType.SCENE_CHECKSCORES, Screens.current().scene);
        // The score handed on is the last one shown, 1237.
        assertEquals(1237, CheckScoresScene.score);
    }

    @Test
    public void leavingAndContinueRestoreTheBoardAlsoAfterRestart() {
        Play play = Play.start();
        PlayScene game = enterGame(play, "New game");
        play.key(19, 0.5); // up arrow rotates the pair upright
        // Upright means both movers share the same position.d.
        assertEquals(game.board.movers[0].position.d, game.board.movers[1].position.d, 0);
        float column = game.board.movers[0].position.d;
        play.key(22, 0.5); // right arrow
        assertEquals(column + 1, game.board.movers[0].position.d, 0);
        play.key(62, 3); // space drops
        play.key(21, 0.5); // left arrow
        play.key(20, 3); // down drops
        play.tap(game.zoomButton, 2);
        assertTrue(game.game.settings.tipsEnabled);
        assertEquals(game.game.cellRatio, game.board.stage.n, 1e-4);
        // The state is captured after two drops, so the comparisons below cover a board that is
        // not empty.
        String played = snapshot(game);

        play.back();
        assertEquals(SceneScreen.SceneType.SCENE_MENU, Screens.current().scene);
        game = enterGame(play, "Continue");
        // The first Continue restores the game in the running app. The one after the restart
        // restores it from the saved settings.
        assertEquals(played, snapshot(game));
        assertEquals(game.game.cellRatio, game.board.stage.n, 1e-4);

        play.restart();
        game = enterGame(play, "Continue");
        assertEquals(played, snapshot(game));
    }
}

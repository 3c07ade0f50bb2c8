/*
 * Plays games to their end under Robolectric and checks the high-score flow, with score requests
 * redirected by the net.redirect property to a local ScoreServer that each test instance builds
 * and closes. gameOver starts from a saved board that ends on the first drop, and waitFor lets
 * real time pass between frames so that server answers can arrive. The tests cover the ranks, the
 * name dialog, the stored entries, the list after a restart, an unreachable server, a low score
 * and colons in text.
 */
package de.belladex.magicalchemist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.EditText;

import com.badlogic.gdx.f.a.b_2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class HighscoreTest {
    private final ScoreServer server = newServer();

    @After
    public void stopServer() {
        server.close();
        // Play.start sets a redirect of its own only when this property is absent, so leaving it
        // set would send the next test's requests to this closed server.
        System.clearProperty("net.redirect");
    }

    @Test
    public void gameOverScoreIsNamedRankedUploadedAndListed() throws IOException {
        // Someone else's better score, from another country and version, is on the server.
        post(server.url(), "a=2000&b=" + Game2.md5("2000et") + "&d=Zed&l=ZZZ&v=99");
        redirectTo(server.url());
        Play play = gameOver(1500);
        waitFor(() -> Screens.labels().toString().contains("Enter your name"));
        String ranks = Screens.labels().toString();
        // Scores are printed with a dot grouping the thousands: 1500 shows as 1.500.
        assertTrue(ranks, ranks.contains("You scored 1.500 points."));
        assertTrue(ranks, ranks.contains("Rank 1 on this device"));
        // The posted 2000 has version 99 and country ZZZ, so it outranks this score only in the
        // all-versions world list: rank 2 there, and rank 1 everywhere else.
        assertTrue(ranks, ranks.contains("This version:\nRank 1 on this device\nRank 1 in your country\nRank 1 in the world"));
        assertTrue(ranks, ranks.contains("All versions:\nRank 1 in your country\nRank 2 in the world"));

        typeName(play, "");
        assertTrue(Screens.describe(), Screens.labels().contains("Please enter a name."));
        MessageDialog message = Game2.getInstance().assets.session;
        // The OK button's h_3 + j / 2 must match the panel's within half a pixel, so the button
        // stays centred on the dialog along that axis.
        assertEquals(message.panel.h_3 + message.panel.j / 2, message.okButton.h_3 + message.okButton.j / 2, 0.5f);
        play.tap("OK", 1);
        // The name ends in an emoji, which the list shows as the emoji atlas' image.
        typeName(play, "Ali\uD83D\uDE00");
        assertTrue(Screens.describe(), Screens.labels().toString().contains("Tap the name to change it."));
        assertTrue(Screens.labels().contains("Ali"));

        play.tap("Save", 0);
        waitFor(() -> Screens.labels().toString().contains("Tap to go on."));
        assertTrue(Screens.labels().toString().contains("Go online to see your world rank."));
        // Index 0 is the entry posted at the start and index 1 is the game's upload; the name must
        // arrive unchanged, surrogate pair included.
        List<ScoreServer.Entry> entries = server.entries();
        assertEquals(2, entries.size());
        assertEquals(1500, entries.get(1).score());
        assertEquals("Ali\uD83D\uDE00", entries.get(1).name());

        play.tap("No", 4);
        assertEquals(SceneScreen.SceneType.SCENE_HIGHSCORE, Screens.current().scene);
        assertListed();
        play.restart();
        play.tap("Highscores", 3);
        assertListed();
        play.tap("Online", 1);
        // Robolectric records the intent instead of opening a browser; only the action and the
        // address up to its v= parameter are checked.
        Intent view = shadowOf(play.launcher.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().startsWith(
                "https://www.alchemy-games.example/magic-alchemist/online-highscores/index.php?v="));
    }

    @Test
    public void unreachableServerShowsErrorAndYesAsksAgain() throws IOException {
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening on it, so the game's request to it fails.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        redirectTo("http://127.0.0.1:" + closedPort);
        Play play = gameOver(1200);
        waitFor(() -> Screens.labels().contains("Yes"));
        assertTrue(Screens.describe(), Screens.labels().contains("Your score could not be sent."));

        redirectTo(server.url());
        play.tap("Yes", 3);
        waitFor(() -> Screens.labels().toString().contains("Enter your name"));
        assertTrue(Screens.describe(), Screens.labels().toString().contains("Rank 1 in the world"));
    }

    @Test
    public void scoreBelow1000AsksNothingAndSendsNothing() throws IOException {
        redirectTo(server.url());
        Play play = gameOver(900);
        waitFor(() -> Screens.labels().contains("Yes"));
        String shown = Screens.labels().toString();
        // Below 1000 the score line is followed by three line breaks and the tap prompt, with no
        // rank block in between.
        assertTrue(shown, shown.contains("You scored 900 points.\n\n\nTap to go on."));
        assertFalse(shown, shown.contains("Rank"));
        play.tap("No", 4);
        assertTrue(server.entries().isEmpty());
        assertEquals(SceneScreen.SceneType.SCENE_HIGHSCORE, Screens.current().scene);
        assertFalse(Screens.labels().contains(" (900)"));
    }

    @Test
    public void colonsAroundNoShortcodeStayText() {
        Play.start();
        // Each entry of the built row is cast to the label class below, so an entry of another
        // type would throw ClassCastException, and the joined texts must give back the input
        // unchanged.
        com.badlogic.gdx.f.a.e row = Game2.getInstance().menus.build("9:30 to 10:15", 1);
        StringBuilder shown = new StringBuilder();
        for (int k = 0; k < row.s.b; k++) {
            shown.append(((com.badlogic.gdx.f.a.b.i) row.s.a(k)).text);
        }
        assertEquals("9:30 to 10:15", shown.toString());
    }

    /** The high-score screen's first rows: the named game, then the empty slots. */
    private static void assertListed() {
        List<String> shown = Screens.labels();
        // Each row is split into labels for the number, the name and the bracketed score; the
        // second slot has no name, shown as ---, with 1.000.
        int first = shown.indexOf("1. ");
        assertTrue(Screens.describe(), first >= 0);
        assertEquals(List.of("1. ", "Ali", " (1.500)", "2. ", "---", " (1.000)"), shown.subList(first, first + 6));
        assertTrue(Screens.describe(), hasEmojiImage());
    }

    private static boolean hasEmojiImage() {
        return Screens.actors().stream().anyMatch(actor -> "1f600".equals(Screens.regionName(actor)));
    }

    /**
     * Starts the game from a saved game whose rows 0-6 are full of tiles that do not merge, with
     * the given score, and drops the pair: it rests in row 7, which ends the game.
     */
    private static Play gameOver(int score) {
        StringBuilder saved = new StringBuilder();
        for (int i = 0; i < 54; i++) {
            // Cells 0-41 are rows 0-6 and get (row + column) % 3 + 1, so side-by-side and stacked
            // cells always differ: cells 0, 1, 2 give 1, 2, 3, and cell 6 (row 1, column 0) gives
            // 2. Rows 7 and 8 stay empty.
            saved.append(i < 42 ? (i / 6 + i % 6) % 3 + 1 : 0).append('#');
        }
        Play play = Play.start();
        // The tail follows the order used by GameplayTest.continueFrom: mover and preview for
        // index 0 (5, 5), then for index 1 (6, 6), max level 6, then the score.
        Game2.getInstance().settings.progress = saved.append("5#5#6#6#6#").append(score).toString();
        play.restart();
        play.tap("Continue", 3);
        play.key(62, 0);
        waitFor(() -> Screens.current().scene == SceneScreen.SceneType.SCENE_CHECKSCORES);
        return play;
    }

    /** Taps the name box, types the text into Android's dialog and presses OK. */
    private static void typeName(Play play, String text) {
        play.tap(nameBox(), 0.5);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.run(1);
    }

    private static b_2 nameBox() {
        try {
            // nameBox is private in CheckScoresScene, so it is read by reflection from the current
            // scene; a renamed field fails the test with an AssertionError.
            java.lang.reflect.Field field = CheckScoresScene.class.getDeclaredField("nameBox");
            field.setAccessible(true);
            return (b_2) field.get(Screens.current());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the game run (and the score server answer in real time) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // At most 300 rounds of a 20 ms sleep plus 0.1 s of game time, about 6 s of wall clock.
        // The sleep is needed because Screens.run advances only game time while the server answers
        // in real time.
        for (int k = 0; k < 300 && !condition.getAsBoolean(); k++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            Screens.run(0.1);
        }
        assertTrue(Screens.describe(), condition.getAsBoolean());
    }

    private static void redirectTo(String url) {
        System.setProperty("net.redirect", "scores.example=" + url);
    }

    private static ScoreServer newServer() {
        try {
            return new ScoreServer();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void post(String base, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/pointsv3/set_score.php").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}

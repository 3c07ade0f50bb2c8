package de.belladex.magicalchemist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        assertTrue(play.launcher.get().isFinishing());
    }

    @Test
    public void eachButtonOpensItsScreenAndBackReturns() {
        Play play = Play.start();
        String[][] buttons = {{"Highscores", "SCENE_HIGHSCORE"}, {"Tips", "SCENE_TIPS"},
                {"Credits", "SCENE_CREDITS"}, {"Options", "SCENE_OPTIONS"}, {"Styles", "SCENE_STYLES"},
                {"Shop", "SCENE_PURCHASE"}};
        for (String[] button : buttons) {
            play.tap(button[0], 3);
            assertEquals(button[0], button[1], Screens.current().scene.name());
            play.back();
            Screens.run(2);
            assertEquals(SceneScreen.SceneType.SCENE_MENU, Screens.current().scene);
        }
    }
}

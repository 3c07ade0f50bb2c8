/*
 * Builds the highscore screen in its constructor: a menu background and a top bar from
 * game.uiFactory, a button whose listener passes an online highscore address to Gdx.net, and a
 * scroll view holding a table with one row per stored score. The scroll view's height is derived
 * from the top bar, so the bar has to exist before the view is built. The online button and the
 * menu button are added to the stage last.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.utils.a_2;

/**
 * UI screen for highscores.
 */
final class HighscoreScene extends SceneScreen {
    HighscoreScene(final AbstractGame owner) {
        super(owner, SceneScreen.SceneType.SCENE_HIGHSCORE);

        b_2 topBar = game.uiFactory.createActor();
        stage.a((b_2) game.uiFactory.createMenuBackground());
        stage.a(topBar);

        com.badlogic.gdx.f.a.e button = game.uiFactory.createLabelButton(game.strings.get("button_online"));
        // The button's x starts half a theme unit left of the screen centre, and its y is the
        // bottom padding, which is the strip the scroll view leaves free below itself.
        button.a(game.width / 2.0f - game.theme.unit / 2.0f, game.bottomPadding);
        button.e = com.badlogic.gdx.f.a.i.a;
        button.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer,
                             int button) {
                // The URL carries a platform code and the player's country code as query values.
                String url = "https://www.alchemy-games.example/magic-alchemist/online-highscores/index.php?v="
                        + CheckScoresScene.platformCode()
                        + "&c=" + game.settings.country;
                Gdx.net.a(url);
                return true;
            }
        });

        a_2<b_2> children = new a_2<b_2>(1);
        HighScores highscores = game.settings.scoreStore;
        // One scale is shared by the rank, name and score labels: 2.25 unit sizes divided by the
        // clear font's a.a.h. For example, unitSize 40 and 30 there give 3.0.
        float fontScale = game.unitSize * 2.25f / game.assets.clearFont.a.a.h;
        com.badlogic.gdx.f.a.b.q table = new com.badlogic.gdx.f.a.b.q();
        table.c(game.width, game.height);
        table.e = com.badlogic.gdx.f.a.i.b;
        table.a(game.unitSize, 0.0f, game.unitSize);
        // one row per entry: rank, name and score
        for (int index = 0; index < highscores.scores.b; index++) {
            // Ranks count from one, so index 0 reads "1. ".
            com.badlogic.gdx.f.a.b.i rank = new com.badlogic.gdx.f.a.b.i((index + 1) + ". ",
                    game.assets.clearFont);
            com.badlogic.gdx.f.a.b.i score = new com.badlogic.gdx.f.a.b.i(
                    " (" + Game2.formatNumber(highscores.scores.a(index).score) + ")",
                    game.assets.clearFont);
            rank.h(fontScale);
            score.h(fontScale);
            rank.c(rank.n(), rank.o());
            score.c(rank.n(), score.o());
            // The name actor comes from game.menus.build at the same fontScale, so all three cells
            // of a row use one scale.
            b_2 name = game.menus.build(highscores.scores.a(index).name, fontScale);
            table.d_();
            table.e(rank);
            table.e(name).a(name.j);
            table.e(score);
        }
        children.a(table);

        // The view starts at theme.unit plus bottomPadding, above the online button. It spans
        // shortSide minus one unitSize and ends one unitSize short of topBar.i_2. For example, i_2
        // 900, unitSize 40, theme.unit 80 and bottomPadding 20 give a height of 760 starting at y
        // 100.
        final com.badlogic.gdx.f.a.b.l scroll = game.uiFactory.createScrollView(game.unitSize / 2.0f,
                game.theme.unit + game.bottomPadding, game.shortSide
                - game.unitSize, topBar.i_2 - game.unitSize - game.theme.unit
                - game.bottomPadding, children, stage);
        scroll.e_();
        scroll.j(100.0f);
        scroll.x();
        scroll.a(com.badlogic.gdx.f.a.a.a.a(0.5f,
                com.badlogic.gdx.f.a.a.a.a(new Runnable() {
                    @Override
                    public void run() {
                        scroll.k(scroll.u.k_2);
                    }
                })));

        stage.a(button);
        addMenuButton();
    }
}

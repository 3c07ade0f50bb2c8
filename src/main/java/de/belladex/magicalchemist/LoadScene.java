/*
 * Drives startup loading from the overridden a(delta). While game.assets.updateLoading() returns
 * true, a tick counter advances, and every tenth tick starts the next setup step: clear font,
 * packs, sounds, emitters, remaining assets and the optional banner, then the menu at tick 70. The
 * constructor builds the headline through the overridable buildLoadingGroup, which LoadFinishScene
 * replaces. goToMenu picks a fade or a direct scene change by platform.
 */
package de.belladex.magicalchemist;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

/**
 * UI screen for load screen.
 */
class LoadScene extends SceneScreen {
    /**
     * Counts only the calls in which updateLoading returned true. Each step fires on an exact
     * value, so each runs once. Past 70 the counter keeps growing with no further step.
     */
    private int ticks = 0;

    LoadScene(AbstractGame game) {
        super(game, SceneType.SCENE_LOAD);
        activate();

        // Because this is called from the constructor, a subclass override runs before the
        // subclass's own constructor body.
        buildLoadingGroup();
    }

    void buildLoadingGroup() {
        com.badlogic.gdx.f.a.e loading = game.uiFactory.createLoadingHeadline();
        loading.a(loading.h_3, game.height / 2.0f);
        stage.a(loading);

        loading.a("headlineSun").a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(), com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(1.0f, 1.0f, 1.0f, null))));
        // The nova child is optional in the headline group, so its action is attached only when
        // the lookup finds it.
        if (loading.a("headlineNova") != null)
            loading.a("headlineNova").a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(), com.badlogic.gdx.f.a.a.a.b(1.0f, 1.0f, 2.0f, null)));
    }

    void goToMenu() {
        // Only SIZE_LARGE platforms fade to the menu; every other platform calls changeScene
        // directly with false.
        if (AbstractGame.platformId == AbstractGame.SceneKind.SIZE_LARGE)
            app.fadeOut(SceneType.SCENE_MENU);
        else
            app.changeScene(SceneType.SCENE_MENU, false);
    }

    @Override
    public final void a(float delta) {
        super.a(delta);

        // Nothing advances while the game is paused or before game.assets exists, so the tick
        // schedule pauses too.
        if (!game.paused && game.assets != null) {
            if (game.assets.updateLoading()) {

                // spread the remaining setup over several frames
                ticks++;
                if (ticks == 10) {
                    game.assets.loadClearFont();
                } else if (ticks == 20) {
                    game.assets.loadPacks();
                } else if (ticks == 30) {
                    game.assets.loadSounds();
                } else if (ticks == 40) {
                    game.assets.loadEmitters();
                } else if (ticks == 50) {
                    game.assets.loadAssets();
                } else if (ticks == 60) {
                    // The banner is requested only when the ADFREE product is not owned and the
                    // account state is something other than NOT_SET.
                    if (!game.settings.styles.isOwned(StyleManager.ProductId.ADFREE)
                            && game.account.getState() != AccountManager.AccountState.NOT_SET)
                        game.adService.loadBanner();
                } else if (ticks == 70) {
                    // The menu change is requested first; the desktop-only logging below runs
                    // afterwards in the same call.
                    goToMenu();

                    // On desktop, each of the clear, current and score fonts is checked, and its
                    // a.b.b value is logged only when it exceeds 1.
                    if (Gdx.app.getType() == Application.a.Desktop) {
                        if (game.assets.clearFont.a.b.b > 1)
                            Gdx.app.log("Magic Alchemist", "regionS:" + game.assets.clearFont.a.b.b);
                        if (game.assets.getCurrentFont().a.b.b > 1)
                            Gdx.app.log("Magic Alchemist", "regionM:" + game.assets.getCurrentFont().a.b.b);
                        if (game.assets.scoreFont.a.b.b > 1)
                            Gdx.app.log("Magic Alchemist", "regionL:" + game.assets.scoreFont.a.b.b);
                    }

                }
            }
        }
    }
}

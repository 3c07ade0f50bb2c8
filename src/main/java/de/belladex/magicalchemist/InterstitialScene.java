/*
 * Requests an interstitial ad, then stays on this scene until game.interstitialDone is true,
 * re-checking through waitForAd after each 0.3 delay, and fades to the game scene. The flag is
 * cleared before the ad is requested, so a value left over from an earlier ad cannot end the wait
 * at once. goBack skips the wait.
 */
package de.belladex.magicalchemist;

/**
 * UI screen for interstitials
 */
final class InterstitialScene extends SceneScreen {
    InterstitialScene(AbstractGame owner) {
        super(owner, SceneType.SCENE_INSTERSTITIAL);

        game.interstitialDone = false;
        game.adService.showInterstitial();
        waitForAd();
    }

    final void waitForAd() {
        if (game.interstitialDone) {
            app.fadeOut(SceneType.SCENE_GAME);
        } else {
            // check again shortly until the ad has been closed
            com.badlogic.gdx.utils.ak.a(
                    new com.badlogic.gdx.utils.ak.a() {
                        @Override
                        public void run() {
                            waitForAd();
                        }
                    }, 0.3f);

        }
    }

    @Override
    final void goBack() {
        app.fadeOut(SceneType.SCENE_GAME);
    }
}

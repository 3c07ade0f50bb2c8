/*
 * Builds the game's ApplicationListener for the Android launcher. It wires a MainGame to the
 * string decoder, the country provider and the ad controller, and attaches the billing helper as
 * gameData.app. When Gdx.app is set, it loads the stored settings, then the strings for the saved
 * language, then reapplies any saved rotation before returning the game.
 */
package de.belladex.magicalchemist.android;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

import de.belladex.magicalchemist.AbstractGame;
import de.belladex.magicalchemist.MainGame;

final class GameBootstrap {

    static ApplicationListener createGame(AdMobController controller) {
        final AbstractGame game = new MainGame(new StringDecryptor(), new CountryProvider(), controller);
        final BillingInitializer billing = new BillingInitializer();
        game.gameData.app = billing;
        if (Gdx.app != null) {
            // Settings load first because the strings use the language stored in them.
            game.gameData.settings.load();
            game.gameData.strings.load(game.gameData.settings.language);
            // A stored rotation of 0 means none was saved, so no rotation is applied.
            if (game.gameData.settings.screenRotation != 0) {
                // appliedRotation is set before rotateScreen(0) runs.
                game.gameData.appliedRotation = game.gameData.settings.screenRotation;
                game.gameData.rotateScreen(0);

            }
        }
        return game;
    }
}

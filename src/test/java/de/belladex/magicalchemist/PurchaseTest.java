/*
 * Drives the game through Robolectric like a player, from the first scene through the shop, the
 * style choice and style trials, the ad consent and the ads. Each test starts with Play.start and
 * moves only by taps, back presses and run time, then reads the current scene, its visible labels
 * and its actors through Screens. What the store owns is static state in PurchaseSystem: a test
 * grants a product with grantForTest, and the @After method revokes everything so the next test
 * starts owning nothing. play.restart checks that ownership and consent are read back after a
 * fresh start.
 */
package de.belladex.magicalchemist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop, the styles, the ad consent and the ads, driven from the start as a player would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class PurchaseTest {

    /**
     * JUnit runs this after every test, failing ones included; without it a product granted in one
     * test would make the next test's purchase succeed.
     */
    @After
    public void storeOwnsNothingAgain() {
        PurchaseSystem.revokeAllForTest();
    }

    @Test
    public void shopAnswersUnpaidAndAdFreeComesOnlyFromTheStore() {
        Play play = Play.start();
        StyleManager styles = Game2.getInstance().settings.styles;
        play.tap("Shop", 3);
        PurchaseScene shop = (PurchaseScene) Screens.current();
        // No product has been granted yet, so the store answers unpaid: buying reports a
        // cancellation, restoring finds nothing, and ad-free stays unowned both times.
        play.tap(shop.styleButtons[0].a("button"), 4);
        assertTrue(Screens.labels().contains("The purchase was canceled."));
        assertFalse(styles.isOwned(StyleManager.ProductId.ADFREE));
        play.tap("OK", 1);
        play.tap("Restore", 4);
        assertTrue(Screens.labels().contains("Your purchases could not be restored."));
        assertFalse(styles.isOwned(StyleManager.ProductId.ADFREE));
        play.tap("OK", 1);

        // The same button succeeds only once the store itself owns "adfree", so the shop cannot
        // set the flag without the store.
        PurchaseSystem.grantForTest("adfree");
        play.tap(shop.styleButtons[0].a("button"), 4);
        assertTrue(Screens.labels().contains("Thank you for your purchase!"));
        assertTrue(styles.isOwned(StyleManager.ProductId.ADFREE));
        play.tap("OK", 1);
        play.back();
        // Without ad-free the second play would ask for consent and show the banner.
        for (int k = 0; k < 2; k++) {
            // Each pass starts a counted play and checks that neither a visible banner nor a house
            // ad appears.
            play(play);
            assertEquals(SceneScreen.SceneType.SCENE_GAME, Screens.current().scene);
            assertNull(visibleBanner(play));
            assertNull(houseAd());
            play.back();
        }
        // Ownership must come back from what was saved, because the game starts afresh here.
        play.restart();
        assertTrue(Game2.getInstance().settings.styles.isOwned(StyleManager.ProductId.ADFREE));
    }

    @Test
    public void ownedStylesAreChosenOthersOfferedAndATrialPlaysOneGameInAnother() {
        Play play = Play.start();
        play.tap("Styles", 3);
        play.tap("OK", 1);
        // Tapping the second, unowned style in the style menu opens the shop instead of selecting
        // it.
        play.tap(((StyleSelectScene) Screens.current()).styleButtons[1].a("buttonGroup"), 3);
        assertEquals(SceneScreen.SceneType.SCENE_PURCHASE, Screens.current().scene);

        // Bought elsewhere: restoring finds it.
        PurchaseSystem.grantForTest("livinginthecold");
        PurchaseScene shop = (PurchaseScene) Screens.current();
        play.tap("Restore", 4);
        assertTrue(Screens.labels().contains("Thank you! Choose your new style in the styles menu."));
        play.tap("OK", 1);
        // An owned style in the shop leads to the style choice.
        play.tap(shop.styleButtons[1].a("button"), 3);
        play.tap(((StyleSelectScene) Screens.current()).styleButtons[1].a("buttonGroup"), 1);
        play.back();
        play(play);
        // The board uses exactly one distinct tile texture file, style 1's, which shows that the
        // choice made in the style menu took effect.
        assertEquals(List.of("gfx/texturepacks/objects1-720.png"), tileTextures());
        play.back();

        // Trying the unowned style 2 asks for consent first (without the ad-free way out).
        play.tap("Styles", 3);
        play.tap("Try styles", 3);
        play.tap(((TryStylesScene) Screens.current()).styleButtons[2].a("buttonGroup"), 3);
        assertEquals(SceneScreen.SceneType.SCENE_CONSENT, Screens.current().scene);
        assertFalse(Screens.labels().contains("Buy no ads"));
        // "Fitting ads" followed by OK stores the personalised choice, and the banner checked at
        // the end carries npa "0".
        play.tap(Play.label("Fitting ads").b_3.a("buttonGroup"), 1);
        play.tap("OK", 3);
        // After half a second the loading label is already shown. Four more seconds bring the
        // trial game, drawn with style 2's textures only.
        play.tap(((TryStylesScene) Screens.current()).styleButtons[2].a("buttonGroup"), 0.5);
        assertTrue(Screens.labels().contains("Loading the video..."));
        Screens.run(4);
        assertEquals(SceneScreen.SceneType.SCENE_GAME, Screens.current().scene);
        assertEquals(List.of("gfx/texturepacks/objects2-720.png"), tileTextures());
        // Leaving the trial brings back the chosen style.
        play.back();
        play(play);
        assertEquals(List.of("gfx/texturepacks/objects1-720.png"), tileTextures());
        // The second counted play shows the banner, personalised as chosen.
        assertEquals("0", visibleBanner(play).getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void consentComesOnTheSecondPlayIsKeptAndTheFifthPlayShowsTheInterstitial() {
        Play play = Play.start();
        play(play);
        play.back();
        play(play);
        // The first play asks nothing, and the second play opens the consent scene instead of the
        // game.
        assertEquals(SceneScreen.SceneType.SCENE_CONSENT, Screens.current().scene);
        // Buying ad-free instead leads to the shop and leaves the choice open.
        play.tap(Play.label("Buy no ads").b_3.a("buttonGroup"), 3);
        assertEquals(SceneScreen.SceneType.SCENE_PURCHASE, Screens.current().scene);
        play.back();
        play(play);
        assertEquals(SceneScreen.SceneType.SCENE_CONSENT, Screens.current().scene);
        play.tap(Play.label("Other ads").b_3.a("buttonGroup"), 1);
        play.tap("OK", 3);
        assertEquals(SceneScreen.SceneType.SCENE_GAME, Screens.current().scene);
        assertEquals(4, Game2.getInstance().settings.playCount);
        AdView banner = visibleBanner(play);
        assertNotNull(banner);
        // "Other ads" gives banner requests with npa "1", which matches the NON_PERSONALIZED state
        // checked after the restart below.
        assertEquals("1", banner.getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertNotNull(houseAd());
        // The house ad rotates every 20 s and gives way once the banner has loaded.
        Screens.run(21);
        assertNull(houseAd());
        play.back();
        assertNull(visibleBanner(play));

        play.tap("Continue", 0);
        List<SceneScreen.SceneType> seen = new ArrayList<>();
        // Samples the scene every 0.1 s for 4 s and records only the changes, so the list gives
        // the order of the scenes (menu, interstitial, game) without repeats.
        for (int k = 0; k < 40; k++) {
            Screens.run(0.1);
            if (seen.isEmpty() || seen.get(seen.size() - 1) != Screens.current().scene) {
                seen.add(Screens.current().scene);
            }
        }
        assertEquals(List.of(SceneScreen.SceneType.SCENE_MENU, SceneScreen.SceneType.SCENE_INSTERSTITIAL,
                SceneScreen.SceneType.SCENE_GAME), seen);
        assertEquals(3, Game2.getInstance().settings.playCount);

        // The stored consent survives the restart, so the next play goes straight to the game with
        // a non-personalised banner.
        play.restart();
        assertEquals(AccountManager.AccountState.NON_PERSONALIZED, Game2.getInstance().settings.consent);
        play(play);
        assertEquals(SceneScreen.SceneType.SCENE_GAME, Screens.current().scene);
        assertEquals("1", visibleBanner(play).getRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    /** Starts a counted play from the menu. */
    private static void play(Play play) {
        // When no "New game" label is visible, the menu offers "Continue" instead, and either one
        // starts a counted play.
        play.tap(Play.label("New game") != null ? "New game" : "Continue", 3);
    }

    /** The banner if it is shown over the game. */
    private static AdView visibleBanner(Play play) {
        // A hidden banner is still returned by play.banners, so only one with VISIBLE visibility
        // counts. The result is null when no banner is visible.
        return play.banners().stream().filter(banner -> banner.getVisibility() == View.VISIBLE).findFirst().orElse(null);
    }

    /** A visible house ad (an "ad-..." region) on the current scene's stage, or null. */
    private static b_2 houseAd() {
        // Screens.actors walks only visible actors, so a house ad that is hidden is not found.
        for (b_2 actor : Screens.actors()) {
            String name = Screens.regionName(actor);
            if (name != null && name.startsWith("ad-")) {
                return actor;
            }
        }
        return null;
    }

    /** Texture files of the board's tiles. */
    private static List<String> tileTextures() {
        List<String> files = new ArrayList<>();
        for (b_2 actor : Screens.actors()) {
            com.badlogic.gdx.graphics.g2d.o region = Screens.region(actor);
            // Only GameTile actors that have a texture count, and each file is added once. A board
            // drawn in a single style therefore gives a one-element list, such as the
            // objects1-720.png list expected above.
            if (actor instanceof GameTile && region != null && region.texture != null) {
                String file = region.texture.getFile().toString();
                if (!files.contains(file)) {
                    files.add(file);
                }
            }
        }
        return files;
    }
}

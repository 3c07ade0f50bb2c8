/*
 * Registers the game's in-app purchase offers with the gdx-pay PurchaseSystem when the helper
 * initializes. After the superclass setup, it builds a PurchaseManagerConfig holding the ad-free
 * entitlement and the numbered style entitlements. It then adds a Google Play store parameter and
 * installs the inherited purchaseListener.
 */
package de.belladex.magicalchemist.android;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseSystem;

import de.belladex.magicalchemist.AbstractGame;
import de.belladex.magicalchemist.AdService;
import de.belladex.magicalchemist.PurchaseHelper;
import de.belladex.magicalchemist.StyleManager;

final class BillingInitializer extends PurchaseHelper {

    @Override
    public void onInit() {
        super.onInit();

        String base = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
        // The Google Play store parameter is derived from base by one substring replacement.
        String pk = base.replace("BJ81", "L9F9");
        // onAppRestarted runs before hasManager is queried.
        PurchaseSystem.onAppRestarted();
        if (PurchaseSystem.hasManager()) {
            PurchaseManagerConfig request = new PurchaseManagerConfig();
            AdService adService = game.adService;
            StyleManager styles = game.settings.styles;
            request.addOffer(
                    new Offer()
                            .setIdentifier(styles.skuOf(StyleManager.ProductId.ADFREE))
                            .setType(OfferType.ENTITLEMENT)
            );
            // Indices run from 1 up to skus.a minus one, so with skus.a of 4 the names STYLE1 to
            // STYLE3 are checked. Names without a SKU are skipped, and STYLE1 is also skipped when
            // platformId is SIZE_SMALL.
            for (int i = 1; i < game.settings.styles.skus.a; i++) {
                if (game.settings.styles.skuByName("STYLE" + i) != null &&
                        (i != 1 || AbstractGame.platformId != AbstractGame.SceneKind.SIZE_SMALL)) {

                    request.addOffer(
                            new Offer()
                                    .setIdentifier(game.settings.styles.skuByName("STYLE" + i))
                                    .setType(OfferType.ENTITLEMENT)
                    );
                }
            }

            request.addStoreParam("GooglePlay", pk);
            if (request.getOfferCount() > 0) PurchaseSystem.install(purchaseListener, request);
        } else {
            // Without a purchase manager, no offers are installed and highScore is set to 2.
            game.highScore = 2;
        }
    }
}

/*
 * Creates the controller's interstitial on first run and sends a new ad request on every run.
 * AdMobController posts it to the UI thread after banner results and after a show attempt that
 * found no ad ready. The ad's own close handler also posts it. The interstitial and its listener
 * live on the controller, so showInterstitial and later runs share them.
 */
package de.belladex.magicalchemist.android;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import de.belladex.magicalchemist.Game2;

final class InterstitialLoader implements Runnable {

    final AdMobController controller;

    InterstitialLoader(AdMobController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Built once per controller, until destroyAds drops the reference.
        if (controller.interstitialAd == null) {
            controller.interstitialAd = new InterstitialAd(controller.launcher);
            controller.interstitialAd.setAdUnitId(controller.interstitialAdUnitId);
            controller.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Closing an ad preloads the next one and releases the game, which waits on
                    // interstitialDone after showInterstitial.
                    controller.launcher.runOnUiThread(new InterstitialLoader(controller));
                    Game2.getInstance().interstitialDone = true;
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }
            });
        }

        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice("AF3547A937B41BE5658E2155744CF653")
                .addNetworkExtrasBundle(AdMobAdapter.class, AdMobController.buildAdExtras())
                .build();

        // A request is sent on every run, even when an ad is already loaded.
        controller.interstitialAd.loadAd(adRequest);
    }

}

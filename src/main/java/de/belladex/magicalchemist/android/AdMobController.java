/*
 * Connects the game's AdService interface to the Google Mobile Ads SDK on Android. It manages a
 * bottom-aligned smart banner, an interstitial and a rewarded video, and also answers orientation
 * and screen-size requests. Calls from the game post their view work to the UI thread through
 * launcher.runOnUiThread. SDK callbacks write the volatile bannerLoaded and adState fields, which
 * the game polls through isBannerLoaded and getRewardState. Each banner load result, success or
 * failure, posts an InterstitialLoader, so interstitials are requested after the banner answers.
 * Every ad request carries the extras from buildAdExtras, which sets personalization from the
 * account state.
 */
package de.belladex.magicalchemist.android;

import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import de.belladex.magicalchemist.AccountManager;
import de.belladex.magicalchemist.AdService;
import de.belladex.magicalchemist.Game2;
import de.belladex.magicalchemist.StyleManager;

final class AdMobController implements AdService {

    final AndroidLauncher launcher;
    final RelativeLayout layout;
    private WindowManager windowManager;

    String interstitialAdUnitId;
    String rewardAdUnitId;
    String bannerAdUnitId;
    AdView bannerView;
    RewardedVideoAd rewardedVideoAd;
    InterstitialAd interstitialAd;
    /**
     * Holds one AdResult code for the rewarded video. It is written on the caller's thread, on the
     * UI thread and from SDK callbacks, and read by the game through getRewardState, so it is
     * volatile.
     */
    volatile int adState;
    /**
     * True only after the latest banner request succeeded; each loadBanner run resets it to false
     * before requesting.
     */
    volatile boolean bannerLoaded;

    AdMobController(AndroidLauncher activity, WindowManager wm, RelativeLayout layout, String appId, String bannerId, String iadId, String videoId) {
        this.launcher = activity;
        this.layout = layout;

        bannerAdUnitId = bannerId;
        interstitialAdUnitId = iadId;
        rewardAdUnitId = videoId;
        bannerLoaded = false;
        adState = AdResult.NONE;
        windowManager = wm;

        // The SDK is initialized with the app id before the rewarded video instance is fetched and
        // wired up.
        MobileAds.initialize(activity, appId);

        initRewardedVideo();
    }

    @Override
    public int[] getOffsets() {
        // Returns two zeros: this controller applies no offset.
        return new int[]{0, 0};
    }

    @Override
    public boolean isBannerLoaded() {
        return bannerLoaded;
    }

    @Override
    public void loadBanner() {
        launcher.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerLoaded = false;
                // The banner view is built once and reused, so later calls only send a new
                // request. destroyAds nulls it, and the next load then builds a fresh view.
                if (bannerView == null) {
                    bannerView = new AdView(launcher);
                    bannerView.setAdUnitId(bannerAdUnitId);
                    bannerView.setAdSize(AdSize.SMART_BANNER);
                    bannerView.setBackgroundColor(0xff0000);
                    bannerView.setTag(0);
                    // Starts hidden until showBanner runs. Tag 0 means hidden and 1 means shown;
                    // hideBanner's fade-out checks this tag before it hides the view.
                    bannerView.setVisibility(View.GONE);
                    bannerView.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            AdMobController.this.bannerLoaded = true;
                            // Failure and success both start interstitial loading, so the
                            // interstitial is requested only after the banner has answered.
                            launcher.runOnUiThread(new InterstitialLoader(AdMobController.this));
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            AdMobController.this.bannerLoaded = false;
                            launcher.runOnUiThread(new InterstitialLoader(AdMobController.this));
                        }
                    });

                    // The banner spans the full width, is as tall as its content, and is pinned to
                    // the bottom center of the layout.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layout.addView(bannerView, params);
                }
                AdRequest adRequest = new AdRequest.Builder()

                        .addTestDevice("AF3547A937B41BE5658E2155744CF653")
                        .addNetworkExtrasBundle(AdMobAdapter.class, buildAdExtras())
                        .build();

                bannerView.loadAd(adRequest);
            }
        });
    }

    @Override
    public int getBannerHeight() {
        // Heights under 30 px fall back to an eighth of the game width, so a width of 720 gives
        // 90. Owning ADFREE returns 1 instead of the banner height.
        int h = AdSize.SMART_BANNER.getHeightInPixels(launcher);
        if (h < 30) h = Game2.getInstance().width / 8;
        return Game2.getInstance().settings.styles.isOwned(StyleManager.ProductId.ADFREE) ? 1 : h;
    }

    @Override
    public void showBanner() {
        // Without a view, this call only starts a load, and the banner stays GONE until a later
        // showBanner.
        if (bannerView == null) {
            loadBanner();
            return;
        }
        launcher.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Tag 1 is set before the fade-in, so a pending fade-out's end handler sees it and
                // leaves the view visible.
                bannerView.setTag(1);
                bannerView.clearAnimation();
                bannerView.setVisibility(View.VISIBLE);

                AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(2000);
                bannerView.startAnimation(anim);

            }
        });
    }

    @Override
    public void hideBanner() {
        // The visibility check runs on the calling thread, before the posted fade-out.
        if (bannerView == null || bannerView.getVisibility() == View.GONE) return;
        launcher.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerView.setTag(0);
                bannerView.clearAnimation();

                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(1000);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    // The == test works because setTag(0) autoboxes to the same cached Integer
                    // object that Integer.valueOf(0) returns.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Only hide if no showBanner() happened in the meantime
                        if (bannerView.getTag() == Integer.valueOf(0)) bannerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                bannerView.startAnimation(anim);
            }
        });
    }

    @Override
    public void showInterstitial() {
        launcher.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no ad is ready, nothing is shown. A load is started for next time, and
                // interstitialDone is set right away so the game continues instead of waiting for a
                // close event.
                if (interstitialAd == null) {
                    launcher.runOnUiThread(new InterstitialLoader(AdMobController.this));
                    Game2.getInstance().interstitialDone = true;
                } else if (interstitialAd.isLoaded()) {
                    // The volume is set before show so the interstitial plays at the game's sound
                    // volume.
                    MobileAds.setAppVolume(Game2.getInstance().settings.soundVolume);
                    interstitialAd.show();
                } else {
                    launcher.runOnUiThread(new InterstitialLoader(AdMobController.this));
                    Game2.getInstance().interstitialDone = true;
                }
            }
        });
    }

    /**
     * Called from the constructor, and again by loadRewardedVideo after destroyAds has nulled the
     * instance.
     */
    void initRewardedVideo() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(launcher);
        rewardedVideoAd.setRewardedVideoAdListener(rewardListener);
    }

    @Override
    public void loadRewardedVideo() {
        // NONE is set at once on the caller's thread, so a poll made before the posted runnable
        // runs does not see the previous result.
        adState = AdResult.NONE;
        launcher.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After destroyAds, this attempt reports FAILED and only re-creates the instance.
                // The caller must call loadRewardedVideo again to get a video.
                if (rewardedVideoAd == null) {
                    adState = AdResult.FAILED;
                    initRewardedVideo();
                    return;
                }
                adState = AdResult.LOADING;
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("AF3547A937B41BE5658E2155744CF653")

                        .addNetworkExtrasBundle(AdMobAdapter.class, buildAdExtras())
                        .build();
                rewardedVideoAd.loadAd(rewardAdUnitId, adRequest);
            }
        });
    }

    @Override
    public int getRewardState() {
        return adState;
    }

    @Override
    public void restartAds() {
        // Both calls post runnables, and the UI thread runs them in posting order, so the old
        // banner is removed before a new one is built. The rewarded instance is not re-created
        // here.
        destroyAds();
        loadBanner();
    }

    void destroyAds() {
        launcher.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (bannerView != null) {
                    layout.removeView(bannerView);
                    bannerView.removeAllViews();
                    bannerView.destroy();
                    bannerView = null;
                }

                if (rewardedVideoAd != null) {
                    rewardedVideoAd.destroy(launcher);
                    rewardedVideoAd = null;
                }

                if (interstitialAd != null) {
                    // Only the reference is dropped; the next InterstitialLoader run builds a new
                    // one.
                    interstitialAd = null;
                }

            }
        });
    }

    /**
     * A loaded video is shown at once, so loadRewardedVideo both loads and plays. A typical run
     * goes LOADING, LOADED, PLAYING, COMPLETED, REWARDED, and the state then stays REWARDED
     * through the close.
     */
    private RewardedVideoAdListener rewardListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            MobileAds.setAppVolume(Game2.getInstance().settings.soundVolume);
            adState = AdResult.LOADED;

            if (rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
            } else {
                adState = AdResult.FAILED;
            }
        }

        @Override
        public void onRewardedVideoAdOpened() {
            adState = AdResult.PLAYING;
        }

        @Override
        public void onRewardedVideoStarted() {
            adState = AdResult.PLAYING;
        }

        // REWARDED is kept on close, so a reward followed by a close still reports the reward. Any
        // other state becomes CLOSED.
        @Override
        public void onRewardedVideoAdClosed() {
            if (adState != AdResult.REWARDED) adState = AdResult.CLOSED;
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            adState = AdResult.REWARDED;
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            adState = AdResult.LEFT_APP;
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {
            adState = AdResult.FAILED;
        }

        @Override
        public void onRewardedVideoCompleted() {
            adState = AdResult.COMPLETED;
        }
    };

    static Bundle buildAdExtras() {
        Bundle extras = new Bundle();
        // The "npa" extra is "0" (personalized) only for a PERSONALIZED account, and "1" for every
        // other state.
        extras.putString("npa", Game2.getInstance().account.getState() == AccountManager.AccountState.PERSONALIZED ? "0" : "1");
        return extras;
    }

    @Override
    public void setOrientation(int mode) {
        // Mode is an angle in degrees; values other than 0, 90, 180 and 270 leave the orientation
        // unchanged.
        switch (mode) {
            case 0:
                launcher.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 90:
                launcher.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 180:
                launcher.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case 270:
                launcher.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }
    }

    @Override
    public int[] getScreenSize() {
        // Both branches return {width, height} of the default display in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            return new int[]{size.x, size.y};
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}

// Part of the AdMob stand-in: the RewardedVideoAd that MobileAds hands out. No ad network:
// a load reports loaded after a post to the main looper; show() then reports opened, started,
// completed, rewarded and closed, one post each. Nothing is reported after destroy.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAdStandIn implements RewardedVideoAd {
    /**
     * A fixed reward; the SDK takes type and amount from the ad unit.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "reward";
        }

        @Override
        public int getAmount() {
            return 1;
        }
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAdStandIn(Context context) {
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return listener;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        if (destroyed) {
            return;
        }
        // Always reports loaded; the SDK can call onRewardedVideoAdFailedToLoad instead.
        post(() -> {
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    @Override
    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    @Override
    public void show() {
        if (!isLoaded()) {
            return;
        }
        loaded = false;
        post(() -> listener.onRewardedVideoAdOpened());
        post(() -> listener.onRewardedVideoStarted());
        post(() -> listener.onRewardedVideoCompleted());
        post(() -> listener.onRewarded(REWARD));
        post(() -> listener.onRewardedVideoAdClosed());
    }

    /** Runs the callback later on the main looper, if still wanted. */
    private void post(Runnable callback) {
        handler.post(() -> {
            if (!destroyed && listener != null) {
                callback.run();
            }
        });
    }

    /** Nothing plays in the stand-in, so there is nothing to pause or resume. */
    @Override
    public void pause(Context context) {
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void destroy(Context context) {
        destroyed = true;
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}

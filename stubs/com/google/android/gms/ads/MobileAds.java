// Stand-in for the AdMob SDK's MobileAds: initialisation and app volume are kept as state;
// the rewarded video instance is the stand-in in reward.RewardedVideoAdStandIn.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdStandIn;

public final class MobileAds {
    private static String applicationId;
    private static float appVolume = 1f;

    private MobileAds() {
    }

    /**
     * Only keeps the id here; the SDK also starts its services.
     */
    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }

    /** The id given to initialize, or null. */
    public static String getApplicationId() {
        return applicationId;
    }

    /** Volume of ad sound, 0 (muted) to 1. */
    public static void setAppVolume(float volume) {
        appVolume = Math.max(0f, Math.min(1f, volume));
    }

    public static float getAppVolume() {
        return appVolume;
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAdStandIn(context);
    }
}

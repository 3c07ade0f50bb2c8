// Stand-in for the AdMob SDK's RewardItem: what the user earned by watching a rewarded video.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}

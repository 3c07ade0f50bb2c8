package de.belladex.magicalchemist;

/**
 * The platform's ads: banner, interstitial and rewarded video, plus the screen facts the ad
 * layout needs. android/AdMobController is the Android one; the game reaches it as Game2.adService.
 */
public interface AdService {

    /**
     * States of a rewarded video, as getRewardState reports them. Once REWARDED, FAILED, CLOSED
     * or LEFT_APP is reached the attempt is over; the others mean it is still going on. The
     * one-letter names are the same values under the names AdWaitTask uses.
     */
    final class AdResult {
        /**
         * NONE through LEFT_APP are nine distinct values, 0 to 8. getRewardState reports them by
         * number, so they must not be renumbered.
         */
        public static final int NONE = 0;
        public static final int LOADING = 1;
        public static final int LOADED = 2;
        public static final int FAILED = 3;
        public static final int CLOSED = 4;
        public static final int PLAYING = 5;
        /**
         * COMPLETED is not one of the four end states.
         */
        public static final int COMPLETED = 6;
        public static final int REWARDED = 7;
        public static final int LEFT_APP = 8;

        /**
         * These four aliases are exactly the end states, so checking against d, e, h and i covers
         * every way an attempt ends.
         */
        public static final int d = FAILED;
        public static final int e = CLOSED;
        public static final int h = REWARDED;
        public static final int i = LEFT_APP;

        /**
         * Private, so the class only holds constants and is never instantiated.
         */
        private AdResult() {
        }
    }

    /** Screen insets {top, bottom} the game must leave free. */
    int[] getOffsets();

    /** Whether the banner has an ad to show. */
    boolean isBannerLoaded();

    /** Creates the banner if needed and requests an ad for it. */
    void loadBanner();

    /** Height of the strip kept for the banner, in pixels. */
    int getBannerHeight();

    void showBanner();

    void hideBanner();

    /** Shows an interstitial; Game2.interstitialDone becomes true once it is over (or none came). */
    void showInterstitial();

    /** Loads a rewarded video and plays it as soon as it has loaded. */
    void loadRewardedVideo();

    /** The rewarded video's state, one of the AdResult values. */
    int getRewardState();

    /** Throws the ads away and loads the banner again (e.g. after a rotation). */
    void restartAds();

    /** Screen orientation in degrees: 0, 90, 180 or 270. */
    void setOrientation(int degrees);

    /** Screen size {width, height} in pixels. */
    int[] getScreenSize();
}

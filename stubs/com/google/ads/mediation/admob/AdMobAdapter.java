// Stand-in for the AdMob SDK's AdMobAdapter: only its class object is used, as the key of an
// ad request's network extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}

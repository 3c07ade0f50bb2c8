// Stand-in for gdx-pay's Information (the game never names the type): what the store tells
// about a product. b = localPricing; null when the store gave no price.
package com.badlogic.gdx.pay;

public class Information {
    /** Returned for a product the store knows nothing about. */
    public static final Information UNAVAILABLE = new Information(null, null, null);

    /** localName */
    public final String a;
    /** localPricing */
    public final String b;
    /** localDescription */
    public final String c;

    public Information(String localName, String localPricing, String localDescription) {
        this.a = localName;
        this.b = localPricing;
        this.c = localDescription;
    }

    public String getLocalPricing() {
        return b;
    }
}

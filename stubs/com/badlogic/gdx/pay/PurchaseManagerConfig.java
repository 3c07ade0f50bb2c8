// Stand-in for gdx-pay's PurchaseManagerConfig (real name): the offers and the store
// parameters (e.g. the Google Play key) handed to PurchaseSystem.install.
package com.badlogic.gdx.pay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseManagerConfig {
    public static final String STORE_NAME_ANDROID_GOOGLE = "GooglePlay";

    private final List<Offer> offers = new ArrayList<>();
    private final Map<String, Object> storeParams = new HashMap<>();

    public void addOffer(Offer offer) {
        offers.add(offer);
    }

    public int getOfferCount() {
        return offers.size();
    }

    public Offer getOffer(int index) {
        return offers.get(index);
    }

    /** The offer with that identifier, or null. */
    public Offer getOffer(String identifier) {
        for (Offer offer : offers) {
            if (offer.getIdentifier() != null && offer.getIdentifier().equals(identifier)) {
                return offer;
            }
        }
        return null;
    }

    public void addStoreParam(String storeName, Object param) {
        storeParams.put(storeName, param);
    }

    public Object getStoreParam(String storeName) {
        return storeParams.get(storeName);
    }
}

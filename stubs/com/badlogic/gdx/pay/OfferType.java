// Stand-in for gdx-pay's OfferType (real name).
package com.badlogic.gdx.pay;

public enum OfferType {
    ENTITLEMENT, CONSUMABLE, SUBSCRIPTION
}

// Stand-in for gdx-pay's Offer (real name): a product the store sells, built in chained style.
package com.badlogic.gdx.pay;

public class Offer {
    private String identifier;
    private OfferType type;

    public String getIdentifier() {
        return identifier;
    }

    public Offer setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public OfferType getType() {
        return type;
    }

    public Offer setType(OfferType type) {
        this.type = type;
        return this;
    }
}

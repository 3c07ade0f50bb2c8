// Stand-in for gdx-pay's Transaction (obfuscated name i): a bought product; a = its identifier.
package com.badlogic.gdx.pay;

public class i {
    /** identifier */
    public String a;
    /** storeName */
    public String b;

    public i(String identifier, String storeName) {
        this.a = identifier;
        this.b = storeName;
    }

    public String getIdentifier() {
        return a;
    }

    public String getStoreName() {
        return b;
    }
}

// Stand-in for gdx-pay's PurchaseSystem under its obfuscated name h: static calls that hand on
// to PurchaseSystem, so both names share one manager.
package com.badlogic.gdx.pay;

public final class h {
    private h() {
    }

    /** hasManager */
    public static boolean b() {
        return PurchaseSystem.hasManager();
    }

    /** dispose */
    public static void c() {
        PurchaseSystem.dispose();
    }

    /** purchaseRestore */
    public static void d() {
        PurchaseSystem.purchaseRestore();
    }

    /** purchase */
    public static void a(String identifier) {
        PurchaseSystem.purchase(identifier);
    }

    /** getInformation */
    public static Information b(String identifier) {
        return PurchaseSystem.getInformation(identifier);
    }
}

/*
 * Sends one purchase or restore request after the delay that PurchaseScene.beginPurchase sets up,
 * first resetting the status and poll counter and starting the result poll.
 */
package de.belladex.magicalchemist;

final class PurchaseRestoreTask implements Runnable {

    final PurchaseScene scene;
    final String sku;

    PurchaseRestoreTask(PurchaseScene scene, String sku) {
        this.scene = scene;
        this.sku = sku;
    }

    public void run() {
        PurchaseScene s = scene;
        // Status 0 means waiting, so this first checkPurchaseResult call schedules the next poll;
        // if com.badlogic.gdx.pay.h.b() is false, no request is sent and 2 is written to
        // w.game.highScore.
        s.owner.highScore = 0;
        s.clickCount = 0;
        s.checkPurchaseResult();
        // no product given: restore earlier purchases
        if (sku == null) {
            PurchaseHelper w = s.owner.app;
            if (com.badlogic.gdx.pay.h.b()) {
                com.badlogic.gdx.pay.h.d();
            } else {
                w.game.highScore = 2;
            }
        } else {
            PurchaseHelper w = s.owner.app;
            String sku = this.sku;
            if (com.badlogic.gdx.pay.h.b()) {
                com.badlogic.gdx.pay.h.a(sku);
            } else {
                w.game.highScore = 2;
            }
        }
    }
}

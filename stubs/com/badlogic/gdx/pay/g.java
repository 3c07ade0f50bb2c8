// Stand-in for gdx-pay's PurchaseObserver (obfuscated name g), in gdx-pay's declaration order:
// a() handleInstall, a(Throwable) handleInstallError, a(i[]) handleRestore,
// b(Throwable) handleRestoreError, a(i) handlePurchase, c(Throwable) handlePurchaseError,
// b() handlePurchaseCanceled. The game implements the first five it needs; restore and
// purchase errors go on to a(Throwable), whose body tells them apart by their cause.
package com.badlogic.gdx.pay;

public abstract class g {
    /** handleInstall */
    public abstract void a();

    /** handleInstallError */
    public abstract void a(Throwable e);

    /** handleRestore */
    public abstract void a(i[] transactions);

    /** handleRestoreError */
    public void b(Throwable e) {
        // As with c, errors go to a(Throwable) here; gdx-pay leaves both methods abstract.
        a(e);
    }

    /** handlePurchase */
    public abstract void a(i transaction);

    /** handlePurchaseError */
    public void c(Throwable e) {
        a(e);
    }

    /** handlePurchaseCanceled */
    public abstract void b();
}

// Stand-in for gdx-pay's PurchaseSystem (real name; its obfuscated twin h delegates here, so
// both names share one manager). The manager stands in for the Google Play store of an account
// that has bought nothing: install succeeds, a purchase ends cancelled, a restore finds nothing,
// and no price is known. Only a test's own call to grantForTest makes a product count as bought.
// The store answers after a post to the main looper, as a real store answers later.
package com.badlogic.gdx.pay;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PurchaseSystem {
    /** Products the store's account owns; filled only by grantForTest. */
    private static final Set<String> owned = ConcurrentHashMap.newKeySet();

    private static Manager manager;

    private PurchaseSystem() {
    }

    /**
     * For tests only: from now on the store reports this product as bought (purchase and
     * restore), like a store account that has paid for it. Nothing in the game calls this.
     */
    public static void grantForTest(String identifier) {
        owned.add(identifier);
    }

    /** For tests only: the store account owns nothing again (e.g. between tests). */
    public static void revokeAllForTest() {
        owned.clear();
    }

    /** Drops the manager of an earlier run of the app; the next hasManager() makes a new one. */
    public static synchronized void onAppRestarted() {
        dispose();
    }

    /** Whether a store is there; the Google Play stand-in always is. */
    public static synchronized boolean hasManager() {
        // Makes the manager on first call and always returns true; gdx-pay's hasManager is true
        // only when a store backend was found.
        if (manager == null) {
            manager = new Manager();
        }
        return true;
    }

    public static synchronized void install(g observer, PurchaseManagerConfig config) {
        install(observer, config, true);
    }

    public static synchronized void install(g observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        if (!hasManager()) {
            observer.a(new RuntimeException("No purchase manager was found."));
            return;
        }
        // autoFetchInformation is ignored and no product information is ever fetched, so
        // getInformation stays UNAVAILABLE.
        manager.install(observer, config);
    }

    public static synchronized void purchase(String identifier) {
        requireInstalled().purchase(identifier);
    }

    public static synchronized void purchaseRestore() {
        requireInstalled().purchaseRestore();
    }

    /** What the store tells about a product; its price (b) is null, as no store data came. */
    public static synchronized Information getInformation(String identifier) {
        return Information.UNAVAILABLE;
    }

    public static synchronized void dispose() {
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
    }

    private static Manager requireInstalled() {
        if (manager == null || !manager.installed) {
            throw new IllegalStateException("The purchase manager is not installed.");
        }
        return manager;
    }

    /** Runs a store answer later on the main looper (at once when there is no looper). */
    private static void answer(Runnable r) {
        Looper looper = Looper.getMainLooper();
        if (looper == null) {
            r.run();
        } else {
            new Handler(looper).post(r);
        }
    }

    /** The Google Play store stand-in. */
    private static final class Manager {
        g observer;
        PurchaseManagerConfig config;
        boolean installed;

        void install(g observer, PurchaseManagerConfig config) {
            Object key = config.getStoreParam(PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE);
            if (key == null) {
                answer(() -> observer.a(new RuntimeException("Missing the Google Play key in the store parameters.")));
                return;
            }
            this.observer = observer;
            this.config = config;
            this.installed = true;
            answer(() -> {
                if (installed) {
                    observer.a();
                }
            });
        }

        void purchase(String identifier) {
            g o = observer;
            if (config.getOffer(identifier) == null) {
                answer(() -> o.c(new RuntimeException("Unknown product: " + identifier)));
            } else if (owned.contains(identifier)) {
                answer(() -> o.a(new i(identifier, PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE)));
            } else {
                // The account pays for nothing: the store dialog ends cancelled.
                answer(o::b);
            }
        }

        void purchaseRestore() {
            g o = observer;
            List<i> found = new ArrayList<>();
            for (int k = 0; k < config.getOfferCount(); k++) {
                String id = config.getOffer(k).getIdentifier();
                if (owned.contains(id)) {
                    found.add(new i(id, PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE));
                }
            }
            answer(() -> o.a(found.toArray(new i[0])));
        }

        void dispose() {
            installed = false;
            observer = null;
            config = null;
        }
    }
}

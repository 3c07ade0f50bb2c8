// Stand-in for the AdMob SDK's AdView (a banner). No ad network: a load reports onAdLoaded
// after a post to the main looper, unless the view was destroyed in the meantime.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdView extends ViewGroup {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private AdRequest request;
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        this.request = request;
        destroyed = false;
        // Always loads; the SDK's AdView may report onAdFailedToLoad, e.g. with
        // ERROR_CODE_NO_FILL.
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** The request of the last load (its extras say e.g. whether ads may be personalised). */
    public AdRequest getRequest() {
        return request;
    }

    /** True once a load has reported loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Nothing refreshes in the stand-in, so pause and resume have nothing to stop or restart. */
    public void pause() {
    }

    public void resume() {
    }

    /** Pending load results are dropped. */
    public void destroy() {
        destroyed = true;
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = adSize != null ? adSize.getHeightInPixels(getContext()) : 0;
        setMeasuredDimension(width, height);
    }

    /**
     * Lays out nothing; the SDK's AdView positions its ad content here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}

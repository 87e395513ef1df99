/*
 * Adds bottom room to a frame and then starts loading an ad into an AdView; both modes run the
 * same steps.
 */
package app.callbacks;

import app.content.MultiTypeHandler;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class PaddingRunnable implements Runnable {
    public final AdView sink;
    public final FrameLayout view;
    public final int mode;

    public PaddingRunnable(FrameLayout frameLayout, AdView sink, int mode) {
        this.mode = mode;
        this.view = frameLayout;
        this.sink = sink;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // setPadding takes pixels, so the bottom gap is 140 px on every screen density,
                // and the other three sides are set to zero, replacing any earlier padding.
                this.view.setPadding(0, 0, 0, 140);
                MultiTypeHandler multiTypeHandler = new MultiTypeHandler(3);
                AdRequest listenerWrapper = new AdRequest(multiTypeHandler);
                this.sink.loadAd(listenerWrapper);
                return;
            default:
                this.view.setPadding(0, 0, 0, 140);
                MultiTypeHandler multiTypeHandler2 = new MultiTypeHandler(3);
                AdRequest listenerWrapper2 = new AdRequest(multiTypeHandler2);
                this.sink.loadAd(listenerWrapper2);
                return;
        }
    }
}

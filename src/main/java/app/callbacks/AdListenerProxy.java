/*
 * Adapts Google Mobile Ads AdListener callbacks to one of two behaviours picked at construction.
 * With mode 0 or 1 the view constructor serves a banner on the file-details or post-details
 * screen: it logs clicks and loads and, when loading fails, hides the banner frame, a companion
 * view and the screen's divider. The q_2 constructor sets mode 2, in which every callback is
 * forwarded to the replaceable delegate listener under a private lock, and load and failure events
 * first hand the result of the helper's K_2.n() call to its VideoController. Field meanings change
 * with the constructor, so lock and delegate must be read with mode in mind.
 */
package app.callbacks;

import Y0.q_2;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garlefen.tinyappstore.activity.FileDetailsActivity;
import com.garlefen.tinyappstore.activity.PostDetailsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;

import f2.K_2;
import f2.w0_2;

public final class AdListenerProxy extends AdListener {

    /**
     * 0 and 1 select banner behaviour; any other value, including the 2 set by the q_2
     * constructor, takes the forwarding branches.
     */
    public final int mode;
    public final Object target;
    /**
     * A private monitor in forwarding mode; in banner modes it holds the FrameLayout that is
     * hidden on failure.
     */
    public final Object lock;
    /**
     * In forwarding mode, the listener that receives events, or null to drop them; it is mutable
     * and read only inside synchronized(lock). In banner modes it holds the companion View.
     */
    public Object delegate;

    public AdListenerProxy(q_2 adViewHelper) {
        super();
        this.mode = 2;
        this.target = adViewHelper;
        this.lock = new Object();
    }

    public AdListenerProxy(AppCompatActivity activity, FrameLayout frameLayout, View view, int mode) {
        super();
        this.mode = mode;
        this.target = activity;
        this.lock = frameLayout;
        this.delegate = view;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        switch (mode) {
            case 0:
                Log.d("MyTag", "AdMob BannerAd Clicked.");
                break;
            case 1:
                Log.d("MyTag", "AdMob BannerAd Clicked.");
                break;
            default:
                // The delegate is read and called while holding lock, so a concurrent replacement
                // under the same lock waits until this call returns; a null delegate drops the
                // event.
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        // Banner modes ignore close, impression and open events; only forwarding mode passes them
        // on.
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0:
                // A failed banner collapses its whole slot: frame, companion view and the
                // activity's divider all become GONE, leaving no empty gap.
                Log.d("MyTag", "AdMob BannerAd Failed To Load: " + error);
                ((FrameLayout) this.lock).setVisibility(View.GONE);
                ((View) this.delegate).setVisibility(View.GONE);
                ((FileDetailsActivity) this.target).dividerView.setVisibility(View.GONE);
                break;
            case 1:
                Log.d("MyTag", "AdMob BannerAd Failed To Load: " + error);
                ((FrameLayout) this.lock).setVisibility(View.GONE);
                ((View) this.delegate).setVisibility(View.GONE);
                ((PostDetailsActivity) this.target).adDivider.setVisibility(View.GONE);
                break;
            default:
                q_2 adViewHelper = (q_2) this.target;
                // adViewHelper.c and .i are cast to VideoController and K_2; when i is null the
                // controller is given null.
                VideoController videoController = (VideoController) adViewHelper.c;
                K_2 adManager = (K_2) adViewHelper.i;
                w0_2 controllerRemote = null;
                if (adManager != null) {
                    // If the remote n() call throws RemoteException, the error goes to j2.i_2.k
                    // with a message and null is passed on instead.
                    try {
                        controllerRemote = adManager.n();
                    } catch (RemoteException e) {
                        j2.i_2.k("#007 Could not call remote method.", e);
                    }
                }
                // This update runs before the delegate is told, so the delegate's handler runs
                // after the controller call.
                videoController.q(controllerRemote);
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdFailedToLoad(error);
                    }
                }
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdImpression();
                    }
                }
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        switch (mode) {
            case 0:
                Log.d("MyTag", "AdMob BannerAd Finishes Loading.");
                break;
            case 1:
                Log.d("MyTag", "AdMob BannerAd Finishes Loading.");
                break;
            default:
                // The same controller update as on failure, done before the delegate's onAdLoaded.
                q_2 adViewHelper = (q_2) this.target;
                VideoController videoController = (VideoController) adViewHelper.c;
                K_2 adManager = (K_2) adViewHelper.i;
                w0_2 controllerRemote = null;
                if (adManager != null) {
                    try {
                        controllerRemote = adManager.n();
                    } catch (RemoteException e) {
                        j2.i_2.k("#007 Could not call remote method.", e);
                    }
                }
                videoController.q(controllerRemote);
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                synchronized (this.lock) {
                    AdListener listener = (AdListener) this.delegate;
                    if (listener != null) {
                        listener.onAdOpened();
                    }
                }
                break;
        }
    }
}

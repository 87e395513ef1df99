package app.download;

import android.content.BroadcastReceiver;

/**
 * A download receiver that knows the screen it works for; ClickDispatcher kind 1 reads the
 * downloaded APK's title back through owner.
 */
public abstract class DownloadReceiver extends BroadcastReceiver {
    /**
     * Set once at construction; subclasses cast it to the screen type their kind expects, so a
     * different owner type fails at the cast.
     */
    public final Object owner;

    protected DownloadReceiver(Object owner) {
        this.owner = owner;
    }
}

package app.download;

import android.content.BroadcastReceiver;

/**
 * A download receiver that knows the screen it works for; ClickDispatcher kind 1 reads the
 * downloaded APK's title back through owner.
 */
public abstract class ApkHolder extends BroadcastReceiver {
    public final Object owner;

    protected ApkHolder(Object owner) {
        this.owner = owner;
    }
}

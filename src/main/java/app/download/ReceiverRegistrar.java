package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers a receiver the API 33+ way; exported, since the download provider sends from another app. */
public final class ReceiverRegistrar {

    public static void registerExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps, such as the system download
        // provider, reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}

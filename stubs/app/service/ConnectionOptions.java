// Stand-in: thin class under the name the merged code in app/parcel/ParcelCreator.java uses (kind 6); it hands on to play-services-basement's RootTelemetryConfiguration.
package app.service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public class ConnectionOptions extends RootTelemetryConfiguration {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);

    // The merged code passes the two ints before the two booleans.
    public ConnectionOptions(int version, int batchPeriodMillis, int maxMethodInvocationsInBatch, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled) {
        super(version, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, batchPeriodMillis, maxMethodInvocationsInBatch);
    }
}

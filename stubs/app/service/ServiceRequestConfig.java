// Stand-in: thin class under the name the merged code in app/parcel/ParcelCreator.java uses (kind 8); it hands on to play-services-basement's ConnectionTelemetryConfiguration.
package app.service;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public class ServiceRequestConfig extends ConnectionTelemetryConfiguration {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);

    public ServiceRequestConfig(ConnectionOptions rootConfiguration, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int[] allowlist, int maxMethodInvocationsLogged, int[] disallowlist) {
        super(rootConfiguration, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, allowlist, maxMethodInvocationsLogged, disallowlist);
    }
}

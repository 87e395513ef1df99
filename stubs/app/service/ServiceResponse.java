// Stand-in: minimal declaration of a library-internal play-services parcelable (kind 7) that the merged code in app/parcel/ParcelCreator.java references.
package app.service;

import android.os.Bundle;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public class ServiceResponse {
    public Bundle extras;
    public Feature[] features;
    public int count;
    public ConnectionTelemetryConfiguration config;
}

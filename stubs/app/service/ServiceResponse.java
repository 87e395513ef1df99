// Stand-in: minimal declaration of a library-internal play-services parcelable (kind 7) that the merged code in app/parcel/ParcelCreator.java references.
package app.service;

import android.os.Bundle;

import app.common.ScopeEntry;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public class ServiceResponse {
    public Bundle extras;
    public ScopeEntry[] scopeEntries;
    public int count;
    public ConnectionTelemetryConfiguration config;
}

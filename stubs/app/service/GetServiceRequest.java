// Stand-in: minimal declaration of a library-internal play-services parcelable (kind 9, GetServiceRequest) that the merged code in app/parcel/ParcelCreator.java references.
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public class GetServiceRequest {
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final Feature[] DEFAULT_ENTRIES = new Feature[0];

    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String packageName;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] entries;
    public final Feature[] extraEntries;
    public final boolean restricted;
    public final int requestType;
    public final boolean enabled;
    public final String tag;

    public GetServiceRequest(int version, int serviceId, int clientVersion, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account, Feature[] entries, Feature[] extraEntries, boolean restricted, int requestType, boolean enabled, String tag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.binder = binder;
        // Null scopes, extras and feature arrays are stored as null in this stub, unlike the
        // play-services class, which puts in the empty default arrays and a new Bundle.
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.entries = entries;
        this.extraEntries = extraEntries;
        this.restricted = restricted;
        this.requestType = requestType;
        this.enabled = enabled;
        this.tag = tag;
    }
}

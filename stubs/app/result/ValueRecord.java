// Stand-in: minimal declaration of a library-internal sign-in parcelable (kind 24) that the merged code in app/parcel/ParcelCreator.java references.
package app.result;

import app.service.ServiceEndpoint;

import com.google.android.gms.common.ConnectionResult;

public class ValueRecord {
    public ValueRecord(int version, ConnectionResult connectionResult, ServiceEndpoint response) {
    }
}

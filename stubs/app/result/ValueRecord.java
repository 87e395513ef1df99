// Stand-in: minimal declaration of a library-internal sign-in parcelable (kind 24) that the merged code in app/parcel/ParcelCreator.java references.
package app.result;

import app.common.ExtraBundle;
import app.service.ServiceEndpoint;

public class ValueRecord {
    public ValueRecord(int version, ExtraBundle connectionResult, ServiceEndpoint response) {
    }
}

// Stand-in: minimal declaration of a library-internal sign-in parcelable (kind 22) that the merged code in app/parcel/ParcelCreator.java references.
package app.result;

import android.content.Intent;

public class IntentRecord {
    public IntentRecord(int version, int connectionResultCode, Intent resolution) {
    }
}

// Stand-in: minimal declaration of a library-internal sign-in parcelable (kind 23) that the merged code in app/parcel/ParcelCreator.java references.
package app.result;

import java.util.ArrayList;

public class ListRecord {
    public ListRecord(String token, ArrayList grantedScopes) {
    }
}

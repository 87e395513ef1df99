// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 19).
package app.config;

import java.util.ArrayList;

public class ListHolderRecord {
    public ListHolderRecord(ArrayList list) {
    }
}

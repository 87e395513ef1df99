// Stand-in: minimal declaration of a library-internal saved state (NestedScrollView's, kind 25) that the merged code in app/parcel/ParcelCreator.java references.
package app.state;

import android.os.Parcel;

public class ParcelHolder {
    public int position;

    public ParcelHolder(Parcel source) {
    }
}

// Stand-in: minimal declaration of a library-internal play-services parcelable (Feature) that the merged code in app/parcel/ParcelCreator.java references; it is written as a Parcelable array.
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ScopeEntry implements Parcelable {
    public static Parcelable.Creator CREATOR;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

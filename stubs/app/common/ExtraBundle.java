// Stand-in: minimal declaration of a library-internal play-services parcelable (ConnectionResult, which is final and so cannot be extended) that the merged code in app/parcel/ParcelCreator.java references.
package app.common;

import android.os.Parcelable;

public class ExtraBundle {
    public static Parcelable.Creator CREATOR;
}

// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 14); it is written as a field of TokenRecord, so it writes itself the way kind 14 reads it.
package app.config;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class BundleRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(14);

    public final Bundle bundle;

    public BundleRecord(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}

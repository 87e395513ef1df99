// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 15); ParcelCreator.writeTokenRecord reads its fields.
package app.config;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

public class TokenRecord {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(15);

    public final String name;
    public final BundleRecord params;
    public final String origin;
    public final long time;

    public TokenRecord(String name, BundleRecord params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }
}

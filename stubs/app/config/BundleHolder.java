// Stand-in: minimal declaration of a library-internal measurement parcelable (play-services-measurement, not served) that the merged code in app/parcel/ParcelCreator.java references (kind 13).
package app.config;

import android.os.Bundle;

public class BundleHolder {
    public BundleHolder(Bundle bundle) {
    }
}

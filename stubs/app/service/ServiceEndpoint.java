// Stand-in: minimal declaration of a library-internal play-services parcelable (kind 5) that the merged code in app/parcel/ParcelCreator.java references.
package app.service;

import android.os.IBinder;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.common.ConnectionResult;

public class ServiceEndpoint {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);

    public ServiceEndpoint(int version, IBinder accountAccessor, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
    }
}

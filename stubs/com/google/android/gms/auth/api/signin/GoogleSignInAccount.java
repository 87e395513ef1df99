// Stand-in: minimal declaration of play-services-auth's GoogleSignInAccount (not served) that the merged code in app/parcel/ParcelCreator.java references.
package com.google.android.gms.auth.api.signin;

import android.os.Parcelable;

public class GoogleSignInAccount {
    public static Parcelable.Creator CREATOR;
}

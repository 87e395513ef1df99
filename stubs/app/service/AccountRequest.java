// Stand-in: minimal declaration of a library-internal play-services parcelable (kind 4) that the merged code in app/parcel/ParcelCreator.java references.
package app.service;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class AccountRequest {
    public AccountRequest(int version, Account account, int sessionId, GoogleSignInAccount signInAccount) {
    }
}

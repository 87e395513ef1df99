package app.content;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.garlefen.tinyappstore.R;
import com.garlefen.tinyappstore.app.AppController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the login endpoint. A signed-in user is kept in two places: "user_id" and
 * "user_role_id" in the USER_SHARED preferences (read at start and by the details screen) and the
 * AppController user fields (read by the account screens). Refused credentials come back without
 * a user; the server's message is shown.
 */
public final class LoginResponseListener implements Response.Listener<JSONObject> {
    public final LoginFragment fragment;

    public LoginResponseListener(LoginFragment contentFragment) {
        this.fragment = contentFragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        LoginFragment that = this.fragment;
        try {
            // A missing "data" or "user", or an empty user array, throws JSONException and is
            // handled as a refused sign-in.
            JSONObject data = response.getJSONObject("data");
            JSONObject user = data.getJSONArray("user").getJSONObject(0);
            Log.d("MyTag", "Signed in: " + data);
            String userId = user.getString("id");
            // A user without "role_id" is stored with role "1".
            String roleId = user.optString("role_id", "1");
            // commit() writes synchronously, so the id is stored before the screen changes;
            // apply() would write in the background.
            that.getActivity().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit()
                    .putString("user_id", userId)
                    .putString("user_role_id", roleId)
                    .commit();
            AppController appController = (AppController) that.getActivity().getApplication();
            appController.userId = userId;
            appController.userRoleId = roleId;
            // optString gives "" for a missing field.
            appController.userEmail = user.optString("email");
            appController.userFirstName = user.optString("first_name");
            appController.userLastName = user.optString("last_name");
            appController.userMobile = user.optString("mobile");
            appController.userImage = user.optString("image");
            // Without a wallet object the previous credit value is kept.
            JSONObject wallet = data.optJSONObject("wallet");
            if (wallet != null) {
                appController.walletCredit = wallet.optString("credit");
            }
            openAccountMenu(that);
        } catch (JSONException e) {
            e.printStackTrace();
            // Refused sign-in: the server's message, or the raw answer when it has none.
            Toast.makeText(that.getActivity(), response.optString("messages", "" + response), Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }
        // This runs on both paths, so the button and bar are restored whether sign-in succeeded or
        // not.
        that.signInButton.setEnabled(true);
        that.signInButton.setText(R.string.alert_2);
        that.progressBar.setVisibility(View.INVISIBLE);
    }

    /** The account menu replaces the screen on a cleared back stack. */
    public static void openAccountMenu(Fragment from) {
        FragmentManager fm = from.getActivity().getSupportFragmentManager();
        // The count is read once. Each popBackStack call only queues a pop, and the replace
        // committed below is queued after all of them.
        int backStackCount = fm.getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            fm.popBackStack();
        }
        AccountMenuFragment homeFragment = new AccountMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", from.getString(R.string.menu_title));
        bundle.putString("theKeywords", "");
        homeFragment.setArguments(bundle);
        // This replace is not added to the back stack, so Back from the account menu does not
        // return to the previous screen.
        fm.beginTransaction().replace(R.id.container, homeFragment).commit();
    }
}

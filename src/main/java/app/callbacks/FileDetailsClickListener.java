/*
 * Handles button clicks on the file details screen for the activity held by a
 * FileDetailsResponseListener. Action 0 opens the reviews, action 2 launches the installed app
 * named by appLicense, and action 1 or any other value starts the install check.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garlefen.tinyappstore.activity.FileDetailsActivity;

public final class FileDetailsClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Supplies the FileDetailsActivity that every branch acts on.
     */
    public final FileDetailsResponseListener host;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FileDetailsResponseListener listener = this.host;
        switch (action) {
            case 0:
                FileDetailsActivity fileDetailsActivity = listener.activity;
                int intExtra = FileDetailsActivity.DEFAULT_ZERO;
                fileDetailsActivity.openReviews();
                return;
            case 1:
                // Action 1 and the default branch run the same unknown-sources check and install.
                FileDetailsActivity.checkUnknownSourcesAndInstall(listener.activity);
                return;
            case 2:
                // Open the installed app by its package name.
                FileDetailsActivity launchingActivity = listener.activity;
                String packageName = launchingActivity.appLicense;
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, and that case is only logged.
                Intent launchIntentForPackage = launchingActivity.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addCategory("android.intent.category.LAUNCHER");
                    launchingActivity.startActivity(launchIntentForPackage);
                    Log.d("MyTag", "Open clicked." + packageName);
                    return;
                }
                Log.d("MyTag", "App is not installed.");
                return;
            default:
                FileDetailsActivity.checkUnknownSourcesAndInstall(listener.activity);
                return;
        }
    }

    /**
     * The argument order is listener then action, the reverse of the field order.
     */
    public FileDetailsClickListener(FileDetailsResponseListener listener, int action) {
        this.action = action;
        this.host = listener;
    }
}

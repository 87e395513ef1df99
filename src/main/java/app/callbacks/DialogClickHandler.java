/*
 * Turns a click on the app-update dialog into an action on the splash activity, which it reaches
 * through the handler it holds. The type set at construction picks the action: close the app, open
 * the download link and close, or continue into the app.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    // Selects the action taken when the button is clicked
    public final int type;
    public final SplashDataHandler handler;

    public DialogClickHandler(
            SplashDataHandler handler,
            int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so the action comes from type alone. Types 1 and 3 (the
        // default branch) do the same thing. Both parse downloadUrl as it stands on the activity
        // when the button is clicked.
        switch (type) {
            case 0:
                handler.activity.finish();
                return;
            case 1:
                handler.activity.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                        Uri.parse(handler.activity.downloadUrl))
                );
                handler.activity.finish();
                return;
            case 2:
                handler.activity.navigateNext();
                return;
            default:
                handler.activity.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                        Uri.parse(handler.activity.downloadUrl))
                );
                handler.activity.finish();
                return;
        }
    }
}

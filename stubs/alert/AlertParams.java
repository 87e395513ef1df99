// Stands in for AppCompat's AlertController.AlertParams under the name SplashDataHandler uses (the real one is private to the builder).
package alert;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.alert.DialogParams;

public class AlertParams extends DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertParams(Context context) {
        this.context = context;
    }

    @Override
    public void apply(AlertDialog.Builder builder) {
        if (title != null) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
        if (negativeButtonText != null) builder.setNegativeButton(negativeButtonText, negativeButtonListener);
        super.apply(builder);
    }
}

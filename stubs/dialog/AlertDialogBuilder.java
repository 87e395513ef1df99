// Stands in for Material's MaterialAlertDialogBuilder under the name SplashDataHandler and MenuItemClickListener use.
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import alert.AlertParams;

public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    /** The builder's params (P), set directly by the screens. */
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        params = new AlertParams(getContext());
    }

    @Override
    public AlertDialog create() {
        params.apply(this);
        return super.create();
    }
}

// Stands in for Material's MaterialAlertDialogBuilder under the name SettingsDialogListener uses.
package app.dialogs;

import android.content.Context;

public class AlertDialogBuilder extends dialog.AlertDialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}

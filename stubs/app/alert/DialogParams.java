// Stands in for AppCompat's AlertController.AlertParams under the name SettingsDialogListener uses (the real one is private to the builder).
package app.alert;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The fields the screens set on a builder's params; the builder hands them on when the dialog is built. */
public class DialogParams {
    public boolean cancelable = true;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public int checkedItem = -1;
    public boolean singleChoice;

    public void apply(AlertDialog.Builder builder) {
        if (items != null) {
            if (singleChoice) builder.setSingleChoiceItems(items, checkedItem, itemClickListener);
            else builder.setItems(items, itemClickListener);
        }
        builder.setCancelable(cancelable);
    }
}

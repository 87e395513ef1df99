// Stands in for AppCompat's AlertController.AlertParams under its obfuscated name i.b_2 (the real one is private to the builder).
package i;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The fields the screens set on a builder's params; n3.b_2 hands them on when the dialog is built. */
public class b_2 {
    /** mMessage */
    public CharSequence f;
    /** mPositiveButtonText */
    public CharSequence g;
    /** mPositiveButtonListener */
    public DialogInterface.OnClickListener h;
    /** mCancelable */
    public boolean m = true;

    public void apply(AlertDialog.Builder builder) {
        if (f != null) builder.setMessage(f);
        if (g != null) builder.setPositiveButton(g, h);
        builder.setCancelable(m);
    }
}

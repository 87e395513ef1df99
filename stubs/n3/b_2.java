// Stands in for Material's MaterialAlertDialogBuilder under its obfuscated name n3.b_2 (a thin subclass handing on to the real builder).
package n3;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {
    /** The builder's params (P), set directly by the screens. */
    public final i.b_2 y = new i.b_2();

    public b_2(Context context) {
        super(context);
    }

    /** setTitle(int) */
    public b_2 u(int titleId) {
        setTitle(titleId);
        return this;
    }

    /** setMessage(int) */
    public b_2 q(int messageId) {
        setMessage(messageId);
        return this;
    }

    /** setPositiveButton(int, listener) */
    public b_2 t(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** setNegativeButton(int, listener) */
    public b_2 s(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** show() */
    public AlertDialog i() {
        return show();
    }

    @Override
    public AlertDialog create() {
        y.apply(this);
        return super.create();
    }
}

/*
 * Opens the two settings choice dialogs and also forwards slider clicks, picking the behaviour by
 * the action code given at construction. For the dialogs, the pre-checked row comes from the
 * fragment's current index. A tap on a row goes to ActionClickListener with this listener and code
 * 11 or 12, and Cancel goes to NoOpClickListener.
 */
package app.content;

import android.view.View;

import app.callbacks.ActionClickListener;
import app.callbacks.NoOpClickListener;

import com.garlefen.tinyappstore.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import slider.BaseSliderView;

/**
 * Generic click listener: actions 0 and 1 open single-choice dialogs for SettingsFragment with a
 * String[] argument; any other action expects BaseSliderView objects in both the source and the
 * argument.
 */
public final class SettingsDialogListener implements View.OnClickListener {
    public final int action;
    public final Object source;
    public final Object argument;

    public SettingsDialogListener(int i, Object source, Object argument) {
        this.action = i;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.source;
                String[] layoutOptions = (String[]) this.argument;
                MaterialAlertDialogBuilder layoutDialogBuilder = new MaterialAlertDialogBuilder(settingsFragment.getActivity());
                layoutDialogBuilder.setTitle(R.string.dialog_title_select_layout_type);
                // Not cancelable, so Back and outside taps do not dismiss the dialog.
                layoutDialogBuilder.setCancelable(false);
                // layoutTypeIndex is 0 or 1, matching the two-entry options array built in
                // SettingsFragment.
                layoutDialogBuilder.setSingleChoiceItems(layoutOptions, settingsFragment.layoutTypeIndex, new ActionClickListener(this, 11));
                layoutDialogBuilder.setNegativeButton(R.string.dialog_button_cancel, new NoOpClickListener(11));
                layoutDialogBuilder.show();
                return;
            case 1:
                SettingsFragment textSizeFragment = (SettingsFragment) this.source;
                String[] sizeOptions = (String[]) this.argument;
                MaterialAlertDialogBuilder sizeDialogBuilder = new MaterialAlertDialogBuilder(textSizeFragment.getActivity());
                sizeDialogBuilder.setTitle(R.string.dialog_title_select_text_size);
                sizeDialogBuilder.setCancelable(false);
                // textSizeIndex is -1 when the stored size matches no option, and then no row
                // starts checked.
                sizeDialogBuilder.setSingleChoiceItems(sizeOptions, textSizeFragment.textSizeIndex, new ActionClickListener(this, 12));
                sizeDialogBuilder.setNegativeButton(R.string.dialog_button_cancel, new NoOpClickListener(12));
                sizeDialogBuilder.show();
                return;
            default:
                // Both source and argument are cast, so a wrong type throws ClassCastException
                // here.
                BaseSliderView.OnSliderClickListener responseCallback = ((BaseSliderView) this.source).onSliderClickListener;
                // With no callback registered, the click is ignored.
                if (responseCallback != null) {
                    responseCallback.onSliderClick((BaseSliderView) this.argument);
                    return;
                }
                return;
        }
    }
}

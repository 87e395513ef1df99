// Stand-in for the AndroidImageSlider library (not served): BaseSliderView.OnSliderClickListener under the name SettingsDialogListener uses.
package app.holders;

public interface ResponseCallback {
    /** onSliderClick(slider) */
    void onClick(CallbackHolder slider);
}

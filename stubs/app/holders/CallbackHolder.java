// Stand-in for the AndroidImageSlider library (not served): BaseSliderView under the name SettingsDialogListener's default (library) branch uses.
package app.holders;

public abstract class CallbackHolder {
    /** The slide's click listener (mOnSliderClickListener). */
    public ResponseCallback callback;
}

// Stand-in for the AndroidImageSlider library (not served): BaseSliderView.OnSliderClickListener under the name KindedCallback uses.
package slider;

public interface ResponseCallback {
    /** onSliderClick(slider) */
    void openSlider(CallbackHolder slider);
}

// Stand-in for the AndroidImageSlider library (not served): PagerIndicator, of which the home slider sets only the visibility.
package slider;

public class PagerIndicator {
    public enum IndicatorVisibility {
        /**
         * Only Visible here; the library also has Invisible.
         */
        Visible
    }
}

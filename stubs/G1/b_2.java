// Stand-in for the AndroidImageSlider library (not served): PagerIndicator.IndicatorVisibility under its obfuscated name G1.b_2.
package G1;

public enum b_2 {
    Visible
}

// Stand-in for the AndroidImageSlider library (not served): SliderLayout.Transformer under its obfuscated name E1.g.
package E1;

public enum g {
    Default
}

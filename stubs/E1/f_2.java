// Stand-in for the AndroidImageSlider library (not served): SliderLayout.PresetIndicators under its obfuscated name E1.f_2.
package E1;

public enum f_2 {
    Right_Bottom
}

// Stand-in: minimal declaration of a library-internal type (androidx.core DifferentialMotionFlingTarget, core 1.12+) that the merged code in app/content/KindedCallback.java implements.
package viewcompat;

public interface FlingTarget {
    float getScrollFactor();

    boolean flingScroll(float velocity);

    void cancelScrollAnimation();
}

// Stand-in: minimal declaration of a library-internal type (a ViewPager2 page-change callback) that the merged code in app/ui/MultiTypeListener.kt implements.
package widget;

public interface ScrollStateListener {
    void onStateChanged(int state);

    void onPositionSelected(int position);

    void onScrolled(int position, float offset);
}

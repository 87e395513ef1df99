// Stand-in for the AndroidImageSlider library (not served): SliderLayout, the home image slider (a pager of slides that turns every few seconds).
package slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class SliderLayout extends FrameLayout {
    public final ArrayList<BaseSliderView> slides = new ArrayList<>();
    private final ViewPager pager;
    private long duration = 4000L;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                // Going from the last slide wraps back to the first, so the pager scrolls back
                // across every slide, unlike the library, whose slider pages through an endless
                // adapter and keeps moving forward.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size(), true);
            }
            postDelayed(this, duration);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = slides.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
    }

    /** Page-turn animation; the stand-in always uses the pager's default. */
    public void setPresetTransformer(Transformer transformer) {
    }

    /** Page indicator position; the stand-in shows no indicator. */
    public void setPresetIndicator(PresetIndicators indicator) {
    }

    /** Page indicator visibility; the stand-in shows no indicator. */
    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
    }

    /** Time between page turns. */
    public void setDuration(long duration) {
        this.duration = duration;
        removeCallbacks(turn);
        if (isAttachedToWindow()) postDelayed(turn, duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turn);
        postDelayed(turn, duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public enum Transformer {
        Default
    }

    public enum PresetIndicators {
        Right_Bottom
    }
}

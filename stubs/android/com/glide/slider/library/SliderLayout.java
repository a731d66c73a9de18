// Stand-in for the GlideSlider banner library (not served here): shows one slide at a time and
// cycles through them at the set duration. Transformer, indicator and animation are accepted and not drawn.
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.SliderTypes.DefaultSliderView;
import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    public enum Transformer { Accordion }
    public enum PresetIndicators { Center_Bottom }

    private final List<View> slides = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 4000;
    private int current;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (slides.isEmpty()) return;
            show((current + 1) % slides.size());
            handler.postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlider(DefaultSliderView slider) {
        View view = slider.getView();
        view.setVisibility(slides.isEmpty() ? VISIBLE : GONE);
        slides.add(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startAutoCycle();
    }

    public int getCurrentPosition() {
        return current;
    }

    private void show(int position) {
        slides.get(current).setVisibility(GONE);
        current = position;
        slides.get(current).setVisibility(VISIBLE);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        startAutoCycle();
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, duration);
    }

    public void stopAutoCycle() {
        handler.removeCallbacks(cycle);
    }

    public void setPresetTransformer(Transformer transformer) {}

    public void setPresetIndicator(PresetIndicators indicator) {}

    public void setCustomAnimation(DescriptionAnimation animation) {}

    /**
     * The flag is ignored here, so a touch never stops the cycle, while the library stops auto
     * cycling on touch when the flag is true.
     */
    public void stopCyclingWhenTouch(boolean stop) {}
}

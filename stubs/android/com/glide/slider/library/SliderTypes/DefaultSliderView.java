// Stand-in for the GlideSlider banner library (not served here): one slide, its image loaded with Glide.
package com.glide.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class DefaultSliderView {
    private final Context context;
    private Object image;
    private RequestOptions options = new RequestOptions();
    private Bundle bundle;

    public DefaultSliderView(Context context) {
        this.context = context;
    }

    public DefaultSliderView image(String url) {
        image = url;
        return this;
    }

    public DefaultSliderView image(int res) {
        image = res;
        return this;
    }

    public DefaultSliderView setRequestOption(RequestOptions options) {
        this.options = options;
        return this;
    }

    public DefaultSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public ImageView getView() {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(image).apply(options).into(view);
        return view;
    }
}

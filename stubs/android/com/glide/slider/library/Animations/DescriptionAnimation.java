// Stand-in for the GlideSlider banner library (not served here): the description animation, not drawn.
package com.glide.slider.library.Animations;

public class DescriptionAnimation {}

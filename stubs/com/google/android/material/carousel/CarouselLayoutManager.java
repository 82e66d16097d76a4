/* Stand-in for Material CarouselLayoutManager: requestLayout asks the attached view for a new layout. */
package com.google.android.material.carousel;

import android.view.View;

public class CarouselLayoutManager {
    public View view;

    public void requestLayout() { if (view != null) view.requestLayout(); }
}

/* Stand-in for Material CarouselLayoutManager: ʽʾ asks the attached view for a new layout. */
package com.google.android.material.carousel;

import android.view.View;

public class CarouselLayoutManager {
    public View view;

    public void ʽʾ() { if (view != null) view.requestLayout(); }
}

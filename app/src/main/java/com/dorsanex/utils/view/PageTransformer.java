/*
 * Scales and fades each ViewPager page by its position. Position 0 is the centred page and ±1 is a
 * page one full width away. Pages outside [-1, 1] get alpha 0.
 */
package com.dorsanex.utils.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class PageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.1f;

    @Override
    public void transformPage(@NonNull final View page, final float position) {
        if (position < -1f) { // [-Infinity,-1)
            page.setAlpha(0f);
        } else if (position <= 1f) { // [-1,1]
            // Scale stops shrinking at 0.9 once |position| reaches 0.1. At 0.5, scale is max(0.9,
            // 0.5) = 0.9 and alpha is 0.5.
            page.setScaleX(Math.max(MIN_SCALE, 1f - Math.abs(position)));
            page.setScaleY(Math.max(MIN_SCALE, 1f - Math.abs(position)));
            page.setAlpha(Math.max(MIN_ALPHA, 1f - Math.abs(position)));
        } else { // (1,+Infinity]
            page.setAlpha(0f);
        }
    }
}

/*
 * ViewPager2 page transformer that turns each page about one vertical edge in proportion to its
 * offset from the centre.
 */
package com.telnedex.kitapyurdu.newProductDetail;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class CubeTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Apply a 3D cube rotation effect
        float pivotX = (position < 0) ? page.getWidth() : 0;
        float pivotY = page.getHeight() * 0.5f;
        page.setPivotX(pivotX);
        page.setPivotY(pivotY);
        // An offset of -1 gives -30 degrees about the right edge.
        page.setRotationY(30f * position);
    }
}

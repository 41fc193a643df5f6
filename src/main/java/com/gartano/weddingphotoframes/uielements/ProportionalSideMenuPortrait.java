/*
 * LinearLayout that, once a background is set, shrinks to 20% of the offered width and the full
 * offered height. It pads top and bottom by 13% of the width measured in a first pass.
 */
package com.gartano.weddingphotoframes.uielements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProportionalSideMenuPortrait extends LinearLayout {
    public ProportionalSideMenuPortrait(Context context) {
        super(context);
    }

    public ProportionalSideMenuPortrait(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if(getBackground() != null){
            // This first pass exists only so that getMeasuredWidth has a value for computing the
            // padding.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int height = MeasureSpec.getSize(heightMeasureSpec);
            // An offered width of 720 gives (int)(720*20/100) = 144; if the first pass measured
            // 200, the padding is 26.
            int width = (int) (MeasureSpec.getSize(widthMeasureSpec) * 20f / 100);

            int padding = (int) (getMeasuredWidth() * 13f / 100);
            setPadding(0, padding, 0, padding);
            // Children are remeasured inside the exact narrow width, and the final size is then
            // set to that width and the full offered height.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

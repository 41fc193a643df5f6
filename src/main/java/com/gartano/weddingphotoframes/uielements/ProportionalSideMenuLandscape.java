/*
 * LinearLayout that, once a background is set, takes 10% of the offered width and the full offered
 * height. It pads its top and bottom by 13% of the width measured in a first pass.
 */
package com.gartano.weddingphotoframes.uielements;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProportionalSideMenuLandscape extends LinearLayout {
    public ProportionalSideMenuLandscape(Context context) {
        super(context);
    }

    public ProportionalSideMenuLandscape(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if(getBackground() != null){
            // This first pass exists only to give getMeasuredWidth a value for the padding below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int height = MeasureSpec.getSize(heightMeasureSpec);
            // An offered width of 1000 gives a width of 100; the cast truncates any fraction.
            int width = (int) (MeasureSpec.getSize(widthMeasureSpec) * 10f / 100);

            int padding = (int) (getMeasuredWidth() * 13f / 100);
            setPadding(0, padding, 0, padding);
            // Remeasuring at an exact width makes children lay out in the narrow strip with the
            // new padding; setMeasuredDimension then forces the height to the offered size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

/*
 * ImageView that sizes its height from the offered width and its drawable's intrinsic aspect
 * ratio; with no drawable it falls back to standard ImageView measuring.
 */
package com.gartano.weddingphotoframes.uielements;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProportionalImageView extends ImageView {
    public ProportionalImageView(Context context) {
        super(context);
    }

    public ProportionalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable image = getDrawable();
        if (image != null){
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 720 with a 1080×1920 drawable gives 720*1920/1080 = 1280;
            // integer division truncates any remainder.
            int height = width * image.getIntrinsicHeight() / image.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

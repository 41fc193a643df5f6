/*
 * Measures the proportional views directly with exact specs, without an activity. An image view
 * must derive its height from the drawable's aspect ratio at the given width, or keep the base
 * class's result when it has no drawable. A side menu without a background must measure as a plain
 * LinearLayout.
 */
package com.gartano.weddingphotoframes;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gartano.weddingphotoframes.uielements.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The proportional views' measure rules; the side menus' share with a background is in HomeTest. */
@RunWith(RobolectricTestRunner.class)
public class ProportionalViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void measure(View view, int width, int height) {
        // With both specs EXACTLY, a plain view would take exactly the given size, so any other
        // result comes from the subclass.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Test
    public void imageHeightFollowsTheDrawableOrTheBaseClass() {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(200);
        drawable.setIntrinsicHeight(100);
        for (ImageView view : new ImageView[]{new ProportionalImageView(context), new ProportionalImageButton(context)}) {
            view.setImageDrawable(drawable);
            measure(view, 300, 40);
            // Width 300 times 100/200 gives 150, overriding the exact height of 40.
            assertEquals(150, view.getMeasuredHeight());
            view.setImageDrawable(null);
            measure(view, 300, 40);
            // With no drawable, the exact height of 40 stands.
            assertEquals(40, view.getMeasuredHeight());
        }
    }

    @Test
    public void sideMenusWithoutBackgroundMeasureAsLinearLayout() {
        for (LinearLayout menu : new LinearLayout[]{new ProportionalSideMenuLandscape(context), new ProportionalSideMenuPortrait(context)}) {
            measure(menu, 1000, 500);
            assertEquals(1000, menu.getMeasuredWidth());
            // Without a background, no proportional top padding is added.
            assertEquals(0, menu.getPaddingTop());
        }
    }
}

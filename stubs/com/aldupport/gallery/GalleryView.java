// Replacement for the gallery library, which no registry serves: only what the app calls.
package com.aldupport.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid that a GalleryBuilder fills. */
public class GalleryView extends GridView {
    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

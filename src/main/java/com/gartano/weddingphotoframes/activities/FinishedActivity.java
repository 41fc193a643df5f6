/*
 * Shows a picture chosen on another screen. The path is read once from the Global application in
 * onCreate and displayed as a URI in the finished image view.
 */
package com.gartano.weddingphotoframes.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.gartano.weddingphotoframes.R;
import com.gartano.weddingphotoframes.utils.Global;

/**
 * Finished screen: shows the picture at the gallery picture path.
 */
public class FinishedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished);
        ImageView image = findViewById(R.id.finished_image);
        // The path must be stored before this activity is created. Uri.parse throws on a null
        // string, so an unset path ends onCreate with an exception.
        image.setImageURI(Uri.parse(((Global) getApplication()).getGalleryPicturePath()));
    }
}

/*
 * Launcher screen whose two public View-taking methods are triggered by the side menu's buttons,
 * as GalleryTest and HomeTest show by clicking them. One method starts the gallery activity; the
 * other swaps the info fragment into the content area.
 */
package com.gartano.weddingphotoframes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.gartano.weddingphotoframes.R;
import com.gartano.weddingphotoframes.fragments.FragmentInfo;

/** Launcher: a side menu whose buttons open the gallery or show the info screen beside it. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void openGallery(View view) {
        Intent galleryIntent = new Intent(this, GalleryActivity.class);
        // Names the sender as "main". GalleryTest checks this value, and the gallery's own
        // launches pass "gallery".
        galleryIntent.putExtra("activity", "main");
        startActivity(galleryIntent);
    }

    public void openInfo(View view) {
        // Uses replace rather than add, so repeated Info presses keep a single FragmentInfo.
        // Nothing is added to the back stack, so back leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new FragmentInfo()).commit();
    }
}

/*
 * Hosts one FragmentGallery that fills the window content. On back, it first calls that fragment's
 * galleryToHomeAds and only then lets the default back handling finish the activity.
 */
package com.gartano.weddingphotoframes.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.gartano.weddingphotoframes.fragments.FragmentGallery;

/**
 * Hosts the gallery; going back shows the leaving-gallery ad first.
 */
public class GalleryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing one, and adding another would stack two galleries.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentGallery()).commit();
    }

    @Override
    public void onBackPressed() {
        ((FragmentGallery) getSupportFragmentManager().findFragmentById(android.R.id.content)).galleryToHomeAds();
        // Runs after the fragment call, so the fragment acts while the activity is still running.
        super.onBackPressed();
    }
}

/*
 * Shows no screen of its own. It reads the wallpaper path from Global, decodes that file, hands
 * the bitmap to WallpaperManager, and then finishes.
 */
package com.gartano.weddingphotoframes.activities;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.gartano.weddingphotoframes.utils.Global;

import java.io.IOException;

/**
 * Sets the picture at the wallpaper picture path as the device wallpaper, then closes.
 */
public class WallpaperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = ((Global) getApplication()).getWallpaperPicturePath();
        try {
            // Only an IOException from setBitmap is caught; it is logged and the activity still
            // finishes.
            WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeFile(path));
        } catch (IOException e) {
            Log.e("WallpaperActivity", "wallpaper not set", e);
        }
        // Reached after both success and a logged failure, so the activity never stays open.
        // GalleryTest asserts isFinishing right after setup.
        finish();
    }
}

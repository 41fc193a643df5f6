/*
 * Holds two mutable paths as shared state between screens. The gallery sets one of them before
 * starting FinishedActivity or WallpaperActivity, and that screen reads it in its onCreate. Both
 * are null until set.
 */
package com.gartano.weddingphotoframes.utils;

import android.app.Application;

/** Carries picture paths from the gallery to the screens that it opens. */
public class Global extends Application {

    private String galleryPicturePath;
    private String wallpaperPicturePath;

    public String getGalleryPicturePath() {
        return galleryPicturePath;
    }

    public void setGalleryPicturePath(String galleryPicturePath) {
        this.galleryPicturePath = galleryPicturePath;
    }

    public String getWallpaperPicturePath() {
        return wallpaperPicturePath;
    }

    public void setWallpaperPicturePath(String wallpaperPicturePath) {
        this.wallpaperPicturePath = wallpaperPicturePath;
    }
}

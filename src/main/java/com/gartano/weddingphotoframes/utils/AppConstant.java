package com.gartano.weddingphotoframes.utils;

/**
 * GalleryTest writes its images into this folder, so renaming it moves where the tests look.
 */
public class AppConstant {
    /** Folder under external storage where framed photos are saved. */
    public static final String PHOTO_FOLDER_NAME = "Wedding Photo Frames";
    /** Asset path of the app font. */
    public static final String MY_FONT = "fonts/DejaVuSans.ttf";
}

package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this class of Android 16, which SDK 35 lacks, so
 * WallpaperManager does not load under the host without it. Nothing calls it on SDK 35.
 */
public class WallpaperDescription {
}

/*
 * Drives the gallery under Robolectric. Each test writes three PNGs into the photo folder and
 * opens the gallery through the launcher's button. It then taps a cell, picks a context-menu item
 * or presses back. Finally it checks the files, the grid, the Global paths and the activities
 * started. openGallery must run first, because it sets the gallery and grid fields that choose and
 * the assertions use.
 */
package com.gartano.weddingphotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import com.gartano.weddingphotoframes.activities.*;
import com.gartano.weddingphotoframes.utils.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;

/** The gallery's actions, from the launcher's Gallery button, on images written to the photo folder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /**
     * The same folder the gallery lists, so each file written here becomes a cell.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), AppConstant.PHOTO_FOLDER_NAME);
    /**
     * The tests expect cells in this name order, a, b, c, so images[i] is cell i.
     */
    private final File[] images = {new File(folder, "a.png"), new File(folder, "b.png"), new File(folder, "c.png")};
    private final Global global = (Global) RuntimeEnvironment.getApplication();
    private GalleryActivity gallery;
    private GridView grid;

    @Before
    public void writeImages() throws Exception {
        folder.mkdirs();
        for (File image : images)
            try (FileOutputStream out = new FileOutputStream(image)) {
                // Writes 20 by 10 pixels; setAsWallpaperSetsTheDeviceWallpaper later reads the
                // width 20 back from the wallpaper. Native graphics mode lets the PNG really be
                // encoded.
                Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
    }

    private void openGallery() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_gallery).performClick();
        Intent intent = started(main, GalleryActivity.class);
        assertEquals("main", intent.getStringExtra("activity"));
        // Built from the intent the launcher actually sent, so the gallery sees MainActivity's
        // extras.
        gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Drains pending main-looper work so the grid and its cells exist before they are looked
        // up.
        ShadowLooper.idleMainLooper();
        grid = (GridView) gallery.findViewById(R.id.gallery);
    }

    private static Intent started(android.app.Activity from, Class<?> activity) {
        // getNextStartedActivity consumes the intent, so each start can be checked once. It
        // returns null when nothing was started, and the next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Long-presses the cell and chooses the titled item in the context menu that opens. */
    private void choose(int position, String title) {
        // The position is a child index, which equals the adapter position only while every cell
        // is laid out from the top.
        grid.getChildAt(position).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        ListView items = menu.getListView();
        // Clicks every item whose title matches. A title that is absent clicks nothing, the menu
        // stays open, and the final assertion fails.
        for (int i = 0; i < items.getCount(); i++)
            if (((MenuItem) items.getItemAtPosition(i)).getTitle().equals(title))
                shadowOf(items).performItemClick(i);
        // Lets the chosen action and the menu's dismissal run.
        ShadowLooper.idleMainLooper();
        assertFalse(menu.isShowing());
    }

    @Test
    public void gridShowsOneCellPerImage() {
        openGallery();
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < images.length; i++)
            assertEquals(images[i].getAbsolutePath(), grid.getItemAtPosition(i));
        // Removing every file and then the folder itself checks that reopening on a missing folder
        // gives an empty grid.
        for (File image : images)
            image.delete();
        folder.delete();
        openGallery();
        // Uses getCount (the adapter's items) rather than laid-out children.
        assertEquals(0, grid.getCount());
    }

    @Test
    public void tapOpensTheFinishedScreen() {
        openGallery();
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("file://" + images[1].getAbsolutePath(), global.getGalleryPicturePath());
        Intent finished = started(gallery, FinishedActivity.class);
        assertEquals("gallery", finished.getStringExtra("activity"));
        // The gallery finishes itself after starting the finished screen.
        assertTrue(gallery.isFinishing());
        FinishedActivity screen = Robolectric.buildActivity(FinishedActivity.class, finished).setup().get();
        // A non-null drawable shows FinishedActivity parsed the stored URI and loaded the file.
        assertNotNull(((ImageView) screen.findViewById(R.id.finished_image)).getDrawable());
    }

    @Test
    public void deleteRemovesTheFileAndItsCellOrKeepsTheGridWhenItFails() {
        openGallery();
        choose(1, "Delete");
        assertFalse(images[1].exists());
        assertTrue(images[0].exists() && images[2].exists());
        assertEquals(2, grid.getCount());
        // After b.png at position 1 is removed, c.png shifts down from position 2 to position 1.
        assertEquals(images[2].getAbsolutePath(), grid.getItemAtPosition(1));

        // a.png is deleted outside the gallery, so the next Delete fails on a missing file, and
        // the grid must keep its two cells.
        images[0].delete();
        choose(0, "Delete");
        assertEquals(2, grid.getCount());
    }

    @Test
    public void setAsWallpaperSetsTheDeviceWallpaper() {
        openGallery();
        choose(2, "Set As Wallpaper");
        // Stored as a plain absolute path, unlike the gallery path.
        assertEquals(images[2].getAbsolutePath(), global.getWallpaperPicturePath());
        // WallpaperActivity finishes within setup, before any later step.
        assertTrue(Robolectric.buildActivity(WallpaperActivity.class, started(gallery, WallpaperActivity.class)).setup().get().isFinishing());
        // Width 20 comes from writeImages, so it proves c.png's pixels reached WallpaperManager.
        assertEquals(20, shadowOf(WallpaperManager.getInstance(global)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void shareStartsAChooserForTheImage() {
        openGallery();
        choose(0, "Share Picture");
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The image travels as a file URI in the stream extra of the wrapped ACTION_SEND.
        assertEquals(Uri.fromFile(images[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void cancelChangesNothing() {
        openGallery();
        choose(0, "Cancel");
        // Null here means no activity was started.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertEquals(3, grid.getCount());
        for (File image : images)
            assertTrue(image.exists());
    }

    @Test
    public void backLeavesTheGallery() {
        openGallery();
        // Activity starts tracking back on key down and calls onBackPressed only on the matching
        // key up, so both events are needed.
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back passes through GalleryActivity.onBackPressed, whose super call finishes the
        // activity.
        assertTrue(gallery.isFinishing());
    }
}

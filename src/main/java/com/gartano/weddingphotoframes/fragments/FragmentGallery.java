/*
 * Shows the photos saved in the app's folder on external storage as a grid built with
 * GalleryBuilder, and handles taps and long presses on them. A tap shows the leaving-gallery
 * interstitial through AdsManager; when the ad ends, the photo path is stored in Global and
 * FinishedActivity opens. A long press stores the item position in imagePosition and then opens
 * the context menu. onContextItemSelected reads that position to delete, set as wallpaper or share
 * the photo, so the listener must set it before the menu is shown.
 */
package com.gartano.weddingphotoframes.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aldupport.gallery.GalleryAdapter;
import com.aldupport.gallery.GalleryBuilder;
import com.aldupport.gallery.GalleryView;
import com.aldupport.gallery.OnGalleryImageClick;
import com.gartano.weddingphotoframes.R;
import com.gartano.weddingphotoframes.activities.FinishedActivity;
import com.gartano.weddingphotoframes.activities.WallpaperActivity;
import com.gartano.weddingphotoframes.utils.AppConstant;
import com.gartano.weddingphotoframes.utils.Global;
import com.fantasticphotoframes.ads.InterstitialAdsListener;
import com.fantasticphotoframes.ads.manager.AdsManager;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public class FragmentGallery extends Fragment {

    /**
     * Reset to false each time the view is created, and set to true only when File.delete returns
     * false for the chosen photo.
     */
    boolean isDeleted;
    GalleryView galleryView;
    /**
     * Adapter position of the last long-pressed image, read back by onContextItemSelected.
     */
    int imagePosition;
    Context mContext;
    File imageDir;
    private Global mGlobal;
    /**
     * Value of the "activity" extra on the host activity's intent, or null when that intent has no
     * such extra.
     */
    String previous_activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_gallery,
                container, false);

        // Create the path of the folder you which have created
        imageDir = new File(Environment.getExternalStorageDirectory().toString() + "/" + AppConstant.PHOTO_FOLDER_NAME);
        mContext = getActivity();
        isDeleted = false;
        // The application object is cast to Global, so this needs the manifest to declare Global
        // as the application class.
        mGlobal = (Global) mContext.getApplicationContext();
        // Detect which activity called GalleryActivity
        previous_activity = getActivity().getIntent().getStringExtra("activity");

        galleryView = rootView.findViewById(R.id.gallery);
        // The gallery reads the same folder path that imageDir was built from; the frame factors
        // and placeholder are passed as they are to the gallery library.
        GalleryBuilder.from(Environment.getExternalStorageDirectory().toString() + "/" + AppConstant.PHOTO_FOLDER_NAME)
                .frameFactorWidth(4.5f).frameFactorHeight(7).to(galleryView).placeholder(R.drawable.loading).withListener(new OnGalleryImageClick() {
            @Override
            public void onImageClick(int position, String imagePath) {
                galleryToImageAds(imagePath);
            }

            @Override
            public void onImageLongClick(int position, String imagePath) {
                imagePosition = position;
                // This works because registerForContextMenu is called on galleryView further down
                // in onCreateView; the menu is then built by onCreateContextMenu.
                getActivity().openContextMenu(galleryView);
            }
        }).build();

        // add flying animation to grid of images
        Animation flyInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fly_in_from_center);
        // The animation is attached before start() so that the grid flies in when it first
        // appears.
        galleryView.setAnimation(flyInAnimation);
        flyInAnimation.start();

        registerForContextMenu(galleryView);

        return rootView;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Context Menu");
        // All four items share group 0, the view id and order 0, so onContextItemSelected can tell
        // them apart only by their titles.
        menu.add(0, v.getId(), 0, "Delete");
        menu.add(0, v.getId(), 0, "Set As Wallpaper");
        menu.add(0, v.getId(), 0, "Share Picture");
        menu.add(0, v.getId(), 0, "Cancel");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        GalleryAdapter galleryAdapter = (GalleryAdapter) galleryView.getAdapter();
        // Delete an image
        if (item.getTitle() == "Delete") {
            String imageUrl = "file://" + galleryAdapter.getItem(imagePosition);
            URI imageURI = null;
            try {
                Uri.parse(new URL(imageUrl).toString());
                // File.toURI escapes every character that a URI path rejects, such as " ", "%" or "#".
                imageURI = new File(galleryAdapter.getItem(imagePosition)).toURI();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // File(URI) needs an absolute, hierarchical "file" URI, which File.toURI above
            // produces.
            File fdelete = new File(imageURI);
            if (fdelete.delete()) {
                // remove a file path from media store contents when image file deleted
                getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "=?", new String[]{
                                fdelete.getPath()});
                // The grid item is removed only after the delete succeeded, so the grid keeps
                // matching the folder contents.
                galleryAdapter.removeItem(imagePosition);
            } else
                isDeleted = true;
        } else if (item.getTitle() == "Set As Wallpaper") {
            mGlobal.setWallpaperPicturePath(galleryAdapter.getItem(imagePosition));
            Intent wallIntent = new Intent(getActivity(), WallpaperActivity.class);
            startActivity(wallIntent);

        } else if (item.getTitle() == "Share Picture") {
            Uri uri = Uri.fromFile(new File(galleryAdapter.getItem(imagePosition)));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Share image using"));

        } else if (item.getTitle() == "Cancel") {
            // nothing to do, the menu just closes
        } else {
            // Returning false for titles not handled here lets other handlers process the
            // selection.
            return false;
        }
        return true;
    }

    /**
     * Shows the leaving-gallery interstitial; the listener only logs ad errors and does nothing
     * when the ad starts or ends.
     */
    public void galleryToHomeAds() {
        AdsManager.showAdsLeavingGalleryPage(new InterstitialAdsListener() {
            @Override
            public void onAdsError(String tag, String msg) {
                Log.d(tag, msg);
            }

            @Override
            public void onAdsStart() {
            }

            @Override
            public void onAdsEnd() {
            }
        }, getActivity());
    }

    /**
     * Same interstitial and listener as galleryToHomeAds: errors are logged, and nothing happens
     * when the ad ends.
     */
    public void galleryToFinishAds() {
        AdsManager.showAdsLeavingGalleryPage(new InterstitialAdsListener() {
            @Override
            public void onAdsError(String tag, String msg) {
                Log.d(tag, msg);
            }

            @Override
            public void onAdsStart() {
            }

            @Override
            public void onAdsEnd() {
            }
        }, getActivity());
    }

    /**
     * The path is declared final so that the anonymous listener can use it once the ad ends.
     */
    public void galleryToImageAds(final String path){
        AdsManager.showAdsLeavingGalleryPage(new InterstitialAdsListener() {
            @Override
            public void onAdsError(String tag, String msg) {
                Log.d(tag, msg);
            }

            @Override
            public void onAdsStart() {
            }

            @Override
            public void onAdsEnd() {
                mGlobal.setGalleryPicturePath("file://" + path);
                Intent finishedIntent = new Intent(getActivity(), FinishedActivity.class);
                // Uses the same "activity" extra key that this fragment reads from its own host
                // intent.
                finishedIntent.putExtra("activity", "gallery");
                startActivity(finishedIntent);

                // The host activity is finished after FinishedActivity is started, which removes
                // the gallery from the back stack.
                getActivity().finish();
            }
        }, getActivity());
    }

}

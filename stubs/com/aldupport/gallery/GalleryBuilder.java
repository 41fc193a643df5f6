// Replacement for the gallery library, which no registry serves: only what the app calls.
package com.aldupport.gallery;

import android.util.DisplayMetrics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills a GalleryView with the image files of one folder, in cells of the screen's size divided by
 * the frame factors; the placeholder stands in for an image that does not decode.
 */
public class GalleryBuilder {
    private String folder;
    private float factorWidth = 1, factorHeight = 1;
    private GalleryView view;
    private int placeholder;
    private OnGalleryImageClick listener;

    public static GalleryBuilder from(String folder) {
        GalleryBuilder builder = new GalleryBuilder();
        builder.folder = folder;
        return builder;
    }

    public GalleryBuilder frameFactorWidth(float factor) {
        factorWidth = factor;
        return this;
    }

    public GalleryBuilder frameFactorHeight(float factor) {
        factorHeight = factor;
        return this;
    }

    public GalleryBuilder to(GalleryView view) {
        this.view = view;
        return this;
    }

    public GalleryBuilder placeholder(int drawable) {
        placeholder = drawable;
        return this;
    }

    public GalleryBuilder withListener(OnGalleryImageClick listener) {
        this.listener = listener;
        return this;
    }

    public void build() {
        List<String> paths = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        if (files != null)
            for (File file : files)
                if (file.isFile() && file.getName().matches("(?i).+\\.(jpe?g|png|webp|bmp|gif)"))
                    paths.add(file.getAbsolutePath());
        paths.sort(null);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        int cellWidth = (int) (screen.widthPixels / factorWidth);
        GalleryAdapter adapter = new GalleryAdapter(view.getContext(), paths, placeholder, cellWidth, (int) (screen.heightPixels / factorHeight));
        view.setColumnWidth(cellWidth);
        view.setNumColumns(GalleryView.AUTO_FIT);
        view.setAdapter(adapter);
        view.setOnItemClickListener((parent, cell, position, id) -> listener.onImageClick(position, adapter.getItem(position)));
        view.setOnItemLongClickListener((parent, cell, position, id) -> {
            listener.onImageLongClick(position, adapter.getItem(position));
            return true;
        });
    }
}

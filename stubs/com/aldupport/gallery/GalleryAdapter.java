// Replacement for the gallery library, which no registry serves: only what the app calls.
package com.aldupport.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/** Cells of a gallery: one image file each, by absolute path. */
public class GalleryAdapter extends ArrayAdapter<String> {
    private final int placeholder, cellWidth, cellHeight;

    GalleryAdapter(Context context, List<String> paths, int placeholder, int cellWidth, int cellHeight) {
        super(context, 0, paths);
        this.placeholder = placeholder;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    public void removeItem(int position) {
        remove(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(getContext());
        cell.setLayoutParams(new AbsListView.LayoutParams(cellWidth, cellHeight));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = BitmapFactory.decodeFile(getItem(position));
        if (bitmap != null)
            cell.setImageBitmap(bitmap);
        else
            cell.setImageResource(placeholder);
        return cell;
    }
}

// Replacement for the gallery library, which no registry serves: only what the app calls.
package com.aldupport.gallery;

public interface OnGalleryImageClick {
    void onImageClick(int position, String imagePath);

    void onImageLongClick(int position, String imagePath);
}

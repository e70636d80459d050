/*
 * Image engine for the EasyPhotos picker that loads photos into the given view through Picasso.
 */
package com.welnevan.admin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.squareup.picasso.Picasso;
import com.welnevan.admin.R;

public class PhotoEngine implements ImageEngine {

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Picasso.get() returns the shared Picasso instance; if a load fails, the view shows
        // ic_error_photo instead of the photo.
        Picasso.get().load(uri).error(R.mipmap.ic_error_photo).into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri uri, ImageView imageView) {

    }

    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {

    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        return null;
    }

}

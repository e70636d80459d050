// Stand-in for the EasyPhotos library's entry point. Camera and gallery are device parts, so this
// hands back a real image file of the device's storage without showing any screen:
// the camera writes a small JPEG into the app's external Pictures folder; the album picks the
// newest image in that folder or in DCIM/Camera (and calls back nothing if there is none).
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class EasyPhotos {

    public static Builder createCamera(Activity activity) {
        return new Builder(activity, true);
    }

    /**
     * isShowCamera and imageEngine are ignored and no picker grid is shown. In EasyPhotos, the
     * engine loads the album's thumbnails and isShowCamera adds a camera cell to the grid.
     */
    public static Builder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new Builder(activity, false);
    }

    public static class Builder {
        private final Activity activity;
        private final boolean camera;

        Builder(Activity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        /**
         * The authority is ignored here. In EasyPhotos it names the FileProvider used to give the
         * camera a content URI for the new photo.
         */
        public Builder setFileProviderAuthority(String authority) {
            return this;
        }

        public void start(SelectCallback callback) {
            File file = camera ? takePicture() : newestPicture();
            if (file == null || callback == null) {
                return;
            }
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(new Photo(file.getAbsolutePath()));
            callback.onResult(photos, false);
        }

        private File picturesDir() {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            return dir != null ? dir : new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }

        private File takePicture() {
            File dir = picturesDir();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                return file;
            } catch (IOException e) {
                return null;
            } finally {
                bitmap.recycle();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        private File newestPicture() {
            File[] dirs = {picturesDir(),
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")};
            File newest = null;
            for (File dir : dirs) {
                File[] files = dir.listFiles();
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    String name = f.getName().toLowerCase();
                    boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                            || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp");
                    if (image && f.isFile() && (newest == null || f.lastModified() > newest.lastModified())) {
                        newest = f;
                    }
                }
            }
            return newest;
        }
    }
}

package com.welnevan.admin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.squareup.picasso.Picasso;
import com.welnevan.admin.R;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.ui.activity.photo.BigPhotoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片工具类
 */
public class PictureUtils {

    /**
     * 图片回调接口
     */
    public interface PhotoCallBack {
        void onPhoto(String path);
    }

    /**
     * 显示大图
     *
     * @param pathList
     * @param id
     * @param isUrl
     */
    public static void showBigPhoto(Context context, List<String> pathList, int id, boolean isUrl) {
        // An empty or null list opens nothing, so the viewer is never started without a photo to
        // show.
        if (pathList == null || pathList.size() == 0) {
            return;
        }
        // A start index past the end is ignored here. A negative id is not checked and is passed
        // through as is.
        if (id >= pathList.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, BigPhotoActivity.class);
        // The list goes out as a String array under Key.KEY_BEAN, with the start index and the URL
        // flag beside it. The viewer reads these same keys.
        intent.putExtra(Key.KEY_BEAN, pathList.toArray(new String[pathList.size()]));
        intent.putExtra(Key.KEY_ID, id);
        intent.putExtra(Key.KEY_FLAG, isUrl);
        context.startActivity(intent);
    }

    /**
     * URL 加载图片
     *
     * @param url
     */
    public static void loadUrlPic(Context context, String url, ImageView iv) {
        // A null or empty url shows the error image at once and skips Picasso.
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.mipmap.ic_error_photo);
            return;
        }
        String tempUrl = url;
        if (!tempUrl.contains("http")) {
            tempUrl = "file://" + tempUrl;
        }
        Picasso.get()
                .load(tempUrl)
                .error(R.mipmap.ic_error_photo)
                .into(iv);
    }

    /**
     * 拍照
     *
     * @param activity
     */
    public static void takePhoto(Activity activity, PhotoCallBack callBack) {
        EasyPhotos.createCamera(activity)
                .setFileProviderAuthority(activity.getString(R.string.file_provider))
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        if (callBack != null) {
                            // Only the first returned photo is passed on. An empty result list
                            // would throw here.
                            callBack.onPhoto(photos.get(0).path);
                        }
                    }
                });
    }

    /**
     * 相册
     *
     * @param activity
     */
    public static void album(Activity activity, PhotoCallBack callBack) {
        // The false argument and the PhotoEngine are passed to EasyPhotos as they stand. Only the
        // first pick reaches the callback.
        EasyPhotos.createAlbum(activity, false, new PhotoEngine())
                .setFileProviderAuthority(activity.getString(R.string.file_provider))
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        if (callBack != null) {
                            callBack.onPhoto(photos.get(0).path);
                        }
                    }
                });
    }
}

/*
 * Collects a handwritten signature for one record and submits it. The record id arrives in the
 * Intent. On confirmation the pad's bitmap is written as a JPEG under galleryPath, a second copy
 * is saved in the public Pictures area and passed to the media scanner, and the first file is
 * uploaded as a multipart form. Upload and submission are chained: only a successful upload calls
 * sign with the path the server returns, and only a successful sign closes the screen once its
 * message is dismissed. External storage access is checked at start and again before saving.
 */
package com.welnevan.admin.ui.activity.record;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.welnevan.admin.R;
import com.welnevan.admin.app.MyApplication;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.entity.CommonBean;
import com.welnevan.admin.entity.UploadPhotoBean;
import com.welnevan.admin.net.RequestApi;
import com.welnevan.admin.net.RequestHandler;
import com.welnevan.admin.net.RequestParamsUtils;
import com.welnevan.admin.net.RetrofitManager;
import com.welnevan.admin.net.Urls;
import com.welnevan.admin.ui.base.BaseActivity;
import com.welnevan.admin.ui.view.PromptDialog;
import com.welnevan.admin.ui.view.ToastDialog;
import com.welnevan.admin.utils.DialogUtils;
import com.welnevan.admin.utils.DownloadUtils;
import com.welnevan.admin.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class SignActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_sign)
    SignaturePad mViewSign;

    /**
     * Computed once when the class loads, as <external root>/DCIM/Camera/ with a trailing
     * separator, so a file name can be appended directly.
     */
    public static String galleryPath = Environment.getExternalStorageDirectory() + File.separator
            + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

    /**
     * Order id passed by CreditRecordActivity; sign sends it together with the uploaded image
     * path.
     */
    private String mRecordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        initData();
        initView();
        // The result is ignored here; the same check in onClick is the one that stops a submit
        // without storage access.
        DownloadUtils.isGrantExternalRW(mActivity);
    }

    private void initData() {
        mRecordId = getIntent().getStringExtra(Key.KEY_ID);
        if (TextUtils.isEmpty(mRecordId)) {
            finish();
        }
    }

    private void initView() {
        mTvTitle.setText("簽名確認");
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_clear, R.id.tv_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clear:
                mViewSign.clear();
                break;
            case R.id.tv_ensure:
                // Without storage access the click stops here, and nothing is saved or uploaded.
                if (!DownloadUtils.isGrantExternalRW(mActivity)) {
                    return;
                }
                // An untouched or cleared pad counts as empty, and the user is asked to sign
                // instead of seeing the submit prompt.
                if (!mViewSign.isEmpty()) {
                    DialogUtils.showPromptDialog(mActivity, getString(R.string.toast_submit_title), getString(R.string.toast_submit_content),
                            new PromptDialog.CallBack() {
                                @Override
                                public void onCallBack() {
                                    Bitmap bitmap = mViewSign.getSignatureBitmap();
                                    // The name is the current time in milliseconds plus ".jpg", so
                                    // submits made in different milliseconds get different files.
                                    String path = galleryPath + System.currentTimeMillis() + ".jpg";
                                    saveBitmapToDisc(bitmap, path);
                                    addJpgSignatureToGallery(mViewSign.getSignatureBitmap());
                                    // Uploads the file written to galleryPath; the Pictures copy
                                    // made by addJpgSignatureToGallery is not sent.
                                    uploadPhoto(path);
                                }
                            });
                } else {
                    new ToastDialog(mActivity, "請簽名", null).show();
                }
                break;
            default:
                break;
        }
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // Draws the signature onto an opaque white copy because JPEG has no alpha channel, so
        // transparent areas come out white.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // Uses quality 80 for this gallery copy, while saveBitmapToDisc uses 100 for the uploaded
        // file.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    private void scanMediaFile(File photo) {
        // Broadcasts the file's URI so the media scanner indexes it and it appears in gallery
        // apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    public File getAlbumStorageDir(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the directory already exists, so the logged message does
        // not by itself mean the directory is missing.
        boolean fileCreated = file.mkdirs();
        if (!fileCreated) {
            Log.e("簽名--->", "目錄沒有創建");
        }
        return file;
    }

    public boolean addJpgSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            // The file name carries the current milliseconds, so each call writes a new file
            // rather than replacing an earlier one.
            File photo = new File(getAlbumStorageDir(galleryPath), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
            result = true;
        } catch (IOException e1) {
            e1.printStackTrace();
            result = false;
        }
        return result;
    }

    private void saveBitmapToDisc(Bitmap bitmap, String path) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses the bitmap at full quality into memory first, so the file is opened only
        // after the bytes exist.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        if (byteArray != null) {
            File file = new File(path);
            // Any file already at this path is deleted, then missing parent directories are
            // created before writing.
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the file cannot be opened, nothing is written and the method returns without
                // reporting the failure to its caller.
                return;
            }
            // Write and close are tried separately, so a failed write still tries to close the
            // stream.
            try {
                fileOutputStream.write(byteArray);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadPhoto(String imagePath) {
        showLoadingDialog(true);
        // This millisecond timestamp is sent as its own form part and is also hashed into the
        // signature part.
        String date = String.valueOf(System.currentTimeMillis());
        // Request signature: SHA1 of key + timestamp + key
        String sign = RequestParamsUtils.SHA1("@!Image$#!" + date + "@!Image$#!");
        // Besides the image, the form carries the fixed key, the timestamp, the hash, and the
        // logged-in user's id and token from MyApplication.mUserInfo.
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("k", "@!Image$#!")
                .addFormDataPart("t", date)
                .addFormDataPart("s", sign)
                .addFormDataPart("user_id", MyApplication.mUserInfo.getUser_id())
                .addFormDataPart("token", MyApplication.mUserInfo.getToken());

        //參數分別為， 請求key 檔名稱 RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), new File(imagePath));
        // The file part is named "pictures" and keeps the file's name on disk.
        requestBody.addFormDataPart("pictures", new File(imagePath).getName(), body);
        // The built body is reduced to its list of parts, which is what the uploadPhoto request
        // method takes.
        List<MultipartBody.Part> parts = requestBody.build().parts();

        Call<UploadPhotoBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).uploadPhoto(Urls.BASE_URL + "Image.php", parts);
        showLoadingDialog(true);
        call.enqueue(new retrofit2.Callback<UploadPhotoBean>() {
            @Override
            public void onResponse(Call<UploadPhotoBean> call, Response<UploadPhotoBean> response) {
                showLoadingDialog(false);
                UploadPhotoBean bean = response.body();
                // Only an accepted upload goes on to sign, and it passes the path from the server
                // response rather than the local file path.
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    sign(mRecordId, bean.getPath());
                } else {
                    ToastUtils.toast(mActivity, "上傳圖片失败");
                }
            }

            @Override
            public void onFailure(Call<UploadPhotoBean> call, Throwable t) {
                showLoadingDialog(false);
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }

    /**
     * Second request of the submit chain: it links the uploaded image path to the record id.
     */
    private void sign(String recordId, String path) {
        showLoadingDialog(true);
        Map<String, String> map = RequestParamsUtils.getCommonParams(RequestParamsUtils.KEY_SIGN);
        Call<CommonBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).sign(Urls.BASE_URL + Urls.URL_SIGN, map, recordId, path);
        call.enqueue(new retrofit2.Callback<CommonBean>() {
            @Override
            public void onResponse(Call<CommonBean> call, Response<CommonBean> response) {
                showLoadingDialog(false);
                CommonBean bean = response.body();
                if (RequestHandler.handleResponse(mActivity, bean)) {
                    // The screen closes only after the user dismisses the toast that shows the
                    // server's message.
                    ToastUtils.toast(mActivity, bean.getMsg(), new ToastDialog.CallBack() {
                        @Override
                        public void onCallBack() {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonBean> call, Throwable t) {
                showLoadingDialog(false);
                ToastUtils.toast(mActivity, R.string.toast_request_error);
            }
        });
    }
}

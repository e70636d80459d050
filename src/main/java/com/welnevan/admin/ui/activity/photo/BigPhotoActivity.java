/*
 * Shows one image full screen, chosen by index from a string array of paths passed in the intent.
 * A tap on the image or on the back view closes the screen.
 */
package com.welnevan.admin.ui.activity.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevan.admin.R;
import com.welnevan.admin.constant.Key;
import com.welnevan.admin.ui.base.BaseActivity;
import com.welnevan.admin.utils.PictureUtils;

/**
 * 查看大图
 */
public class BigPhotoActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_photo);
        ButterKnife.bind(this);

        String[] pathList = getIntent().getStringArrayExtra(Key.KEY_BEAN);
        // With no path there is nothing to show, so the screen closes at once.
        if (pathList == null || pathList.length == 0) {
            finish();
            return;
        }
        // -1 表示显示第一张
        int id = getIntent().getIntExtra(Key.KEY_ID, -1);
        // A negative index, including the default of -1, selects element 0.
        PictureUtils.loadUrlPic(mActivity, pathList[id < 0 ? 0 : id], mIvPhoto);
    }

    @OnClick({R.id.iv_back, R.id.iv_photo})
    public void onClick(View view) {
        finish();
    }
}

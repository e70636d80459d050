/*
 * Adds a tap-to-clear icon to an EditText and puts N/A in place of empty text. The focus listener
 * shows the icon only while the field has focus. The touch listener clears the text when a touch
 * lands on that icon.
 */
package com.welnevan.admin.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.welnevan.admin.R;

/**
 * 输入框处理小工具
 */
public class InputUtils {

    /**
     * 点击清除文本内容 功能
     * @param editText  editText
     */
    public static void addClearFunction(Context context, EditText editText) {
        if (null == editText) return;
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, hasFocus ? context.getDrawable(R.mipmap.ic_clear) : null, null);
            }
        });
        // 设置图标与文本之间的间距
        editText.setCompoundDrawablePadding(DensityUtils.dip2px(context, 10));
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = editText.getCompoundDrawables()[2];
                // When there is no right-hand drawable, as when the field is unfocused, touches
                // pass straight through.
                if (null == drawable) return false;
                //触摸点落在清除图标区域内时清空文本
                if (event.getX() > editText.getWidth() - drawable.getIntrinsicWidth() - editText.getPaddingRight() && event.getX() < (editText.getWidth() - editText.getPaddingRight())) {
                    // With width 500, icon width 40 and right padding 20, a touch whose x lies
                    // between 440 and 480 clears the text.
                    editText.setText("");
                }
                // Returning false lets the EditText's normal touch handling still run after this
                // check.
                return false;
            }
        });
    }

    public static String getContent(String content) {
        return TextUtils.isEmpty(content) ? "N/A" : content;

    }

}

/*
 * Registers the device with JPush under one tag, identifier, and one alias, name. The two ints are
 * the sequence arguments that setTags and setAlias take.
 */
package com.welnevan.admin.utils;

import android.content.Context;
import android.util.ArraySet;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * 推送工具封装类
 */
public class PushUtils {

    public static void initPush(Context context, String identifier, String name) {
        Set<String> tag = new ArraySet<>();
        tag.add(identifier);
        JPushInterface.setTags(context, 1001, tag);
        JPushInterface.setAlias(context, 1002, name);
    }
}

/*
 * Holds one process-wide stack of activities, built lazily by getAppManager; callers add each
 * activity on creation and remove it again by reference.
 */
package com.welnevan.admin.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 堆栈管理
 */
public class AppManager {

    private static AppManager mInstance;
    private Stack<Activity> mActivityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (mInstance == null) {
            mInstance = new AppManager();
        }
        return mInstance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first matching entry; an activity that was never added leaves the stack
        // unchanged.
        mActivityStack.remove(activity);
    }
}

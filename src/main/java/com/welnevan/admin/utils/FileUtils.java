/*
 * Builds file paths under a per-package directory and checks or deletes files there. The directory
 * is in external storage when it is mounted and in the app cache directory otherwise. It is worked
 * out again on every call, so the choice follows the current storage state. Nothing here creates
 * the directory.
 */
package com.welnevan.admin.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    /**
     * 获取文件目录
     * @param context
     * @return
     */
    public static final String getFileDirectory(Context context) {
        String fileDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断是否存在SD卡
            fileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getPackageName();
        } else {// 否则获取的是机身内存
            fileDir = context.getCacheDir().getAbsolutePath() + "/" + context.getPackageName();
        }
        fileDir += File.separator;

        return fileDir;
    }

    /**
     * 文件是否存在
     * @param fileName
     * @return
     */
    public static boolean isFileExist(Context context, String fileName) {
        File file = new File(getFileDirectory(context) + "/" + fileName);
        return file.exists();
    }

    public static String getFilePath(Context context, String fileName) {
        return getFileDirectory(context) + "/" + fileName;
    }

    /**
     * 删除单个文件
     *
     * @param filePath
     *            被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Directories and missing paths return false; for any other path the result is whatever
        // File.delete reports.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }
}

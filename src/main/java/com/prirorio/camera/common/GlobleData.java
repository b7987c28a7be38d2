/*
 * Static runtime state shared across screens: the current bitmap, screen size, change flags and
 * two weak-reference bitmap caches. ActionItemGridViewAdapter reads screenWidth to size its cells.
 * clearData resets only the current bitmap and the three flags and leaves screen size, the caches
 * and the other fields as they are.
 */
package com.prirorio.camera.common;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用程序运行时,一些用到的全局变量的实例化等
 */
public class GlobleData {
    public static Bitmap curBitmap;                        //当前使用的图片
    public static String urlString;

    /**
     * Stays 0 until assigned, so it must be set before any grid lays out cells sized from it.
     */
    public static int screenWidth;                            //屏幕的宽度
    public static int screenHeight;                            //屏幕的高度
    public static float scale;
    public static View packageView;
    public static boolean headDataHasChanged = false;        //头像数据是否有改动
    public static boolean loginDataHasChanged = false;        //登录用户资料是否需要上传至服务器
    public static boolean hasCreateSceneActivity = false;    //是否已创建过CreateSceneActivity
    /**
     * Weak references let the collector reclaim bitmaps, so get() on an entry can return null and
     * callers must check.
     */
    public static Map<Integer, WeakReference<Bitmap>> imageMap = new HashMap<Integer, WeakReference<Bitmap>>();        //默认管理图片的集合
    public static SparseArray<WeakReference<Bitmap>> EditFaceImages = new SparseArray<WeakReference<Bitmap>>(50);    // 处理后的图片集合



    /**
     * Leaves imageMap, EditFaceImages, urlString, scale and packageView untouched.
     */
    public static void clearData() {
        curBitmap = null;
        headDataHasChanged = false;
        loginDataHasChanged = false;
        hasCreateSceneActivity = false;
    }

    /**
     * Activity回调的结果码
     */
    public static class ACTIVITY_RESULT_CODE {
        /**
         * 回调成功
         */
        public static int RESULT_OK = 1;
        /**
         * 回调失败或被取消
         */
        public static int RESULT_CANCEL = 0;
    }
}

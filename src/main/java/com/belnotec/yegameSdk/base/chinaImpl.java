/*
 * Singleton relay between the game and the channel side. The on* result methods forward init,
 * result codes, login results, logout and exit to the one SDKListener the game set. The game
 * Activity's lifecycle calls go to the one ActivityLifecycleCallbackAdapter set with
 * setActivityCallback. Result calls made before a listener is set are silently dropped, while
 * lifecycle calls made before an adapter is set reach the empty base adapter. The platform user id
 * is only stored and read back here.
 */
package com.belnotec.yegameSdk.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.belnotec.yegameSdk.impl.ActivityLifecycleCallbackAdapter;

/**
 * 游戏与渠道之间的桥：渠道的结果交给游戏的监听，游戏Activity的生命周期交给渠道
 */
public class chinaImpl {

    /** 游戏接收渠道结果的监听 */
    public interface SDKListener {

        void onInit();

        void onResult(int code, String msg);

        void onLoginResult(String result);

        void onLogout();

        void onExit();
    }

    /**
     * Created eagerly, so every getInstance caller shares one listener, adapter and user id.
     */
    private static final chinaImpl INSTANCE = new chinaImpl();

    /**
     * A later setSDKListener replaces this listener, and setting null turns every result method
     * into a no-op.
     */
    private SDKListener listener;
    /** 渠道设置前为空实现 */
    private ActivityLifecycleCallbackAdapter activityCallback = new ActivityLifecycleCallbackAdapter();
    /** 游戏服务器验证token后交回的平台用户id */
    private String sdkUserID;

    public static chinaImpl getInstance() {
        return INSTANCE;
    }

    public void setSDKListener(SDKListener listener) {
        this.listener = listener;
    }

    /**
     * The lifecycle methods below call the adapter without a null check, so passing null makes
     * each of them throw NullPointerException.
     */
    public void setActivityCallback(ActivityLifecycleCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    public void setSDKUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public String getSDKUserID() {
        return sdkUserID;
    }

    public void onInit() {
        if (listener != null) {
            listener.onInit();
        }
    }

    public void onResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    public void onLoginResult(String result) {
        if (listener != null) {
            listener.onLoginResult(result);
        }
    }

    public void onLogout() {
        if (listener != null) {
            listener.onLogout();
        }
    }

    public void onExit() {
        if (listener != null) {
            listener.onExit();
        }
    }

    // ---------------------------------------------------------------
    // 游戏Activity的生命周期
    // ---------------------------------------------------------------
    public void onCreate(Activity activity) {
        activityCallback.onCreate(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        activityCallback.onActivityResult(requestCode, resultCode, intent);
    }

    public void onStart() {
        activityCallback.onStart();
    }

    public void onRestart() {
        activityCallback.onRestart();
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        activityCallback.onConfigurationChanged(newConfig);
    }
}

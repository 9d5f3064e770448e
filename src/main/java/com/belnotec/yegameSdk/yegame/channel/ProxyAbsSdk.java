/*
 * Serves as the base for channel SDK adapters built on ISDK. It gives empty defaults for optional
 * features such as custom login, account center, gift codes, sharing and real-name checks, and
 * getTrueNameAge returns 0. Subclasses must supply the agreement dialog, SDK init and
 * permission-result handling. It also has helpers for reading manifest meta-data, for detecting a
 * call that comes from a game activity, and for checking landscape orientation.
 */
package com.belnotec.yegameSdk.yegame.channel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.belnotec.yegameSdk.plugin.ISDK;
import com.belnotec.yegameSdk.yegame.UserAgrementCallback;
import com.belnotec.yegameSdk.yegame.param.ShareParams;

/**
 * 渠道SDK抽象适配器
 */
public abstract class ProxyAbsSdk implements ISDK{

    /** 是否已经调用过initSdk初始化了 */
    protected boolean initSdk;

    /**是否CallOnGameActivity*/
    protected static boolean callOnGameActivity = false;

    @Override
    public void loginCustom(String customInfo){
        // do nothing
    }

    @Override
    public void switchLogin(){
        // do nothing
    }

    @Override
    public void showAccountCenter() {
        // do nothing
    }

    @Override
    public void postGiftCode(String code) {
        // do nothing
    }

    @Override
    public void share(ShareParams shareParams) {
        // do nothing
    }

    /**展示用户授权/政策弹框*/
    public abstract void showUserAgrement(Activity activity, UserAgrementCallback callback);

    /**初始化SDK*/
    public abstract boolean initSdk(Activity ac, UserAgrementCallback callback);

    @Override
    public void realNameRegister() {
        // do nothing
    }

    @Override
    public void queryAntiAddiction() {
        // do nothing
    }

    @Override
    public int getTrueNameAge() {
        // do nothing
        return 0;
    }


    @Override
    public void onCpLoginRsp(String loginRsp) {
    }

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**取Meta数据**/
    protected String getValue(Context context, String key){
        // Returns null only when the package lookup fails. A missing key gives "" instead, so
        // callers get text they can compare.
        String value = null;

        ApplicationInfo appInfo;
        try {
            PackageManager pm = context.getPackageManager();
            appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            Object object = metaData.get(key);
            value = object == null ? "" : object.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }

        return value;
    }

    /**
     * 检测是否CallOnGameActivity
     * @return true检测成功
     */
    protected static boolean checkCallOnGameActivity(){
        // Once a match has been found, the result is kept in this static field for all subclasses
        // and never reset.
        if (callOnGameActivity) {
            return true;
        }

        // Walks the current thread's call stack. Any class name that contains one of the four
        // substrings matches, so a.b.MainActivity$1 counts as well.
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        for (StackTraceElement stackTrace : stackTraceElements) {
            String element = stackTrace.getClassName();
            if (element.contains("MainActivity")
                    || element.contains("WebViewActivity")
                    || element.contains("UnityPlayerActivity")
                    || element.contains("Cocos2dxActivity")) {
                callOnGameActivity = true;
                return true;
            }
        }
        return false;
    }

    /**
     * 检测横屏
     */
    protected boolean getLandscape(Context context) {
        // Portrait and undefined orientation both give false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}

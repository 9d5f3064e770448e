/*
 * Reads the ad settings from the app's manifest meta-data and finds a display name for the app.
 * Each getter does its lookup through the package manager every time it is called, so nothing is
 * cached. The rewarded-video code uses it in two places: its SDK config takes the app id and name,
 * and each ad request takes the placement id and orientation.
 */
package com.belnotec.yegameSdk.yegame.ad;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 读取广告配置
 */
public class NgAdConfigReader {
    private final Application application;

    public NgAdConfigReader(Application application) {
        this.application = application;
    }

    public String getAppId() {
        return getMetaData("SlotAd_Id");
    }

    public String getAppName() {
        return getAppLabel(application);
    }

    public String getPosId() {
        return getMetaData("SlotAd_PosId");
    }

    public boolean isPortrait() {
        // True only when the meta-data value is exactly "portrait". A missing key comes back as
        // the text "null", so it also gives false.
        return "portrait".equals(getMetaData("SlotAd_Ort"));
    }

    public String getReserved() {
        return null;
    }

    private String getMetaData(String key) {
        return readMetaData(application, key);
    }

    private String readMetaData(Context context, String key) {
        PackageManager pkgmgr = context.getPackageManager();
        String value = null;
        try {
            ApplicationInfo ai = pkgmgr.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns a missing key into the text "null", not a null reference. Only
            // NameNotFoundException leaves value as null.
            value = String.valueOf(ai.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return value;
    }

    /**
     * Tries the manifest label resource first, then a string resource named app_name. If neither
     * gives text, the result is null.
     */
    private String getAppLabel(Context context) {
        String appName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // A labelRes of 0 means the label is not a resource, so that step is skipped and the
            // fallback below is used.
            appName = labelRes != 0 ? context.getResources().getString(labelRes) : null;
        } catch (Exception e) {
            //ignore
        }
        if (!TextUtils.isEmpty(appName)) {
            return appName;
        }

        // getIdentifier returns 0 when no such resource exists, and in that case appName keeps its
        // earlier value.
        int appNameId = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
        if (appNameId != 0) {
            appName = context.getResources().getString(appNameId);
        }

        return appName;
    }

}

/*
 * Fixed build flags. DEBUG is false and is passed into the NG ad SDK config.
 */
package com.belnotec.yegameSdk.yegame.config;

public final class BuildConstants {
    public static final boolean DEBUG = false;
    public static final String SDK_TAG = "ng";
    public static final String APP_PACKAGE = "com.shenghuan.slotadn";
    public static final String BUILD_TYPE = "release";
}

package com.belnotec.yegameSdk;

/**
 * 广告状态
 */
public class SHAdvCompat {

    /** 激励视频是否可以展示 */
    public static boolean isReady = false;
}

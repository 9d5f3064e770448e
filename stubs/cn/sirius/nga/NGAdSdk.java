// Stand-in for the NGA ad SDK, which can't be had here: only what NgRewardAdv calls.
package cn.sirius.nga;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.config.NGAdConfig;

/** The SDK's entry: init with the app's config, then start, then request ads. */
public class NGAdSdk {

    public static final int ERROR_NO_APP_ID = 10001;
    public static final int ERROR_NOT_INITIALIZED = 10002;

    public interface Callback {
        void success();

        void fail(int errCode, String errMsg);
    }

    /** Creates the ad requests for an activity. */
    public static class AdManager {
        public NGAdBase createAdNative(Activity activity) {
            return new NGAdBase();
        }
    }

    private static final AdManager AD_MANAGER = new AdManager();
    private static boolean initialized;
    private static boolean started;
    private static String androidId;

    public static void init(Context context, NGAdConfig config, Callback callback) {
        started = false;
        String appId = config.getAppId();
        initialized = !TextUtils.isEmpty(appId) && !"null".equals(appId);
        if (!initialized) {
            callback.fail(ERROR_NO_APP_ID, "appId is empty");
            return;
        }
        androidId = config.getCustomController().getAndroidId();
        callback.success();
    }

    public static void start(Callback callback) {
        started = initialized;
        if (started) {
            callback.success();
        } else {
            callback.fail(ERROR_NOT_INITIALIZED, "init has not succeeded");
        }
    }

    public static boolean isStarted() {
        return started;
    }

    public static AdManager getAdManager() {
        return AD_MANAGER;
    }
}

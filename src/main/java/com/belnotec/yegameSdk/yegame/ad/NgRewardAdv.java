/*
 * Connects the NG ad SDK's rewarded video to AdvContract. init reads the manifest settings,
 * initializes the SDK and then starts it; loadRewardVideoAdv requests a video and stores it;
 * showRewardVideoAdv checks state flags, attaches a fresh interaction listener and plays the
 * video. State is shared through the static adConfig and rewardLoaded fields and the external
 * SHAdvCompat.isReady flag. Loading and cache callbacks set isReady, and close, skip, reward and
 * error callbacks clear it. The calls have to come in order: init, then load, then show.
 */
package com.belnotec.yegameSdk.yegame.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGRewardVideoAd;
import cn.sirius.nga.config.AdPlacement;
import cn.sirius.nga.config.NGAdConfig;
import cn.sirius.nga.config.NGCustomController;

import com.belnotec.yegameSdk.SHAdvCompat;
import com.belnotec.yegameSdk.yegame.AdvContract;
import com.belnotec.yegameSdk.yegame.config.BuildConstants;
import com.belnotec.yegameSdk.yegame.param.AdvGoods;

public class NgRewardAdv implements AdvContract {

    private final String tag = "SHAdvCompat";
    /**
     * Static and assigned only in init. buildAdConfig and requestRewardVideo both dereference it,
     * so init must run first in the process.
     */
    private static NgAdConfigReader adConfig;

    /** 激励视频广告对象 */
    private NGRewardVideoAd rewardVideoAd;
    private NGAdBase.RewardVideoAdListener loadListener;
    private NGRewardVideoAd.RewardAdInteractionListener interactionListener;

    /**
     * Set by the SDK init callback, not by ad loading. Because it is static, every instance sees
     * the same value.
     */
    private static boolean rewardLoaded = false;
    private static boolean loading = false;

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        // Releases only the mediation manager. The rewardVideoAd reference is kept.
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    @Override
    public void init(Application application) {
        // Must come before buildAdConfig, which reads this static field.
        adConfig = new NgAdConfigReader(application);

        NGAdConfig config = buildAdConfig(application);
        NGAdSdk.init(application, config, new NGAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(tag, "TNGAdSdk init");
                // start is requested only after init succeeds. Its outcome is only logged.
                NGAdSdk.start(new NGAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i(tag, "TNGAdSdk start");
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        Log.i(tag, "TNGAdSdk start fail:" + errCode + ", errMsg: " + errMsg);
                    }
                });
                // Set right after start is requested, without waiting for the start callback.
                setRewardLoaded(true);
            }

            @Override
            public void fail(int errCode, String errMsg) {
                Log.i(tag, "TNGAdSdk init: errCode: " + errCode + ", errMsg: " + errMsg);
                setRewardLoaded(false);
            }
        });
    }

    @Override
    public void loadRewardVideoAdv(Activity activity, final LoadRewardVideoAdvCallback loadCallback) {
        requestRewardVideo(activity, loadCallback);
    }

    @Override
    public void showRewardVideoAdv(Activity activity, final AdvGoods advGoods, final RewardVideoAdvCallback callback) {
        // There are three guards. Missing init or ad reports 404, a null activity reports 500, and
        // a false isReady returns without calling the callback at all.
        if (!rewardLoaded || rewardVideoAd == null) {
            if (callback != null) {
                callback.onError(404, "请先加载广告或等待广告加载完毕后再调用show方法");
            }
            return;
        }

        if (activity == null) {
            if (callback != null) {
                callback.onError(500, "activity参数为空");
            }
            return;
        }

        if (!SHAdvCompat.isReady) {
            Log.i(tag, "RewardVideoAdv is not loaded");
            return;
        }

        // The listener is rebuilt on every show so that the reward callback gets this call's
        // advGoods and callback.
        createInteractionListener(advGoods, callback);
        rewardVideoAd.setRewardAdInteractionListener(interactionListener);

        // Plays only when the mediation manager reports ready. Otherwise nothing happens and no
        // callback fires.
        if (rewardVideoAd.getMediationManager() != null && rewardVideoAd.getMediationManager().isReady()) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    // ---------------------------------------------------------------
    // 请求广告
    // ---------------------------------------------------------------
    private void requestRewardVideo(final Activity activity, final LoadRewardVideoAdvCallback loadCallback) {
        // 1：竖屏，2：横屏
        AdPlacement placeConf = new AdPlacement.Builder()
                .setCodeId(adConfig.getPosId())
                .setOrientation(adConfig.isPortrait() ? 1 : 2)
                .build();

        // The placement uses the manifest position id and orientation 1 for "portrait", 2 for
        // anything else. The ad native object is created for each request from the given activity.
        NGAdBase adNative = NGAdSdk.getAdManager().createAdNative(activity);

        // Must come before the load, because the next call passes the loadListener field this
        // creates.
        createLoadListener(activity, loadCallback);

        // 请求广告
        adNative.loadRewardVideoAd(placeConf, loadListener);
    }

    /**
     * The app id and name come from adConfig, so init must already have set it. The debug flag is
     * BuildConstants.DEBUG.
     */
    private static NGAdConfig buildAdConfig(Application application) {
        return new NGAdConfig.Builder()
                .setAppId(adConfig.getAppId())
                .setAppName(adConfig.getAppName())
                .setDebug(BuildConstants.DEBUG)
                .setCustomController(new NGCustomController() {
                    @Override
                    public String getAndroidId() {
                        // 设置 AndroidID
                        return Settings.System.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                }).build();
    }

    // ---------------------------------------------------------------
    // load回调
    // ---------------------------------------------------------------
    private void createLoadListener(final Activity activity, final LoadRewardVideoAdvCallback loadCallback) {
        // The listener reports failures to the callback and a toast and clears isReady. A load
        // success stores the ad and calls onLoaded.
        loadListener = new NGAdBase.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(tag, "reward load fail: errCode: " + code + ", errMsg: " + message);
                if (loadCallback != null) {
                    loadCallback.onError(code, message);
                }
                // The toast is shown on the activity that was passed to load.
                Toast.makeText(activity, "Error:" + message, Toast.LENGTH_LONG).show();

                SHAdvCompat.isReady = false;
                setLoading(false);
            }

            @Override
            public void onRewardVideoCached(NGRewardVideoAd rewardVideoAd) {
                // Only marks the ad ready. The ad object and the onLoaded call come from
                // onRewardVideoAdLoad.
                SHAdvCompat.isReady = true;
                Log.i(tag, "reward cached success");
            }

            @Override
            public void onRewardVideoAdLoad(NGRewardVideoAd rewardVideoAd) {
                Log.i(tag, "reward load success");

                // The qualified this is needed because the parameter hides the field. Storing the
                // ad here is what lets show pass its null check.
                NgRewardAdv.this.rewardVideoAd = rewardVideoAd;

                SHAdvCompat.isReady = true;
                setLoading(false);
                if (loadCallback != null) {
                    loadCallback.onLoaded();
                }
            }
        };
    }

    // ---------------------------------------------------------------
    // show回调
    // ---------------------------------------------------------------
    private void createInteractionListener(final AdvGoods advGoods, final RewardVideoAdvCallback callback) {

        interactionListener = new NGRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(tag, "reward show");
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(tag, "reward click");
            }

            @Override
            public void onAdClose() {
                // Each ending callback (close, skip, reward, error) clears isReady, so the next
                // show needs a fresh load.
                SHAdvCompat.isReady = false;
                Log.i(tag, "reward close");
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.i(tag, "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i(tag, "reward onVideoError");
                if (callback != null) {
                    // A playback error uses code 404, the same code as the not-loaded case in
                    // show.
                    callback.onError(404, "HWonRewardAdFailedToShow");
                }

                SHAdvCompat.isReady = false;
                setLoading(false);
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // isRewardValid is only logged. onReward is called whatever its value is.
                Log.i(tag, "reward onRewardArrived:" + isRewardValid);
                SHAdvCompat.isReady = false;
                if (callback != null) {
                    callback.onReward(advGoods);
                }
            }

            @Override
            public void onSkippedVideo() {
                SHAdvCompat.isReady = false;
                Log.i(tag, "reward onSkippedVideo");
            }

        };
    }

    /**
     * Static setter that returns the value it stored.
     */
    public static boolean setRewardLoaded(boolean rewardLoaded) {
        NgRewardAdv.rewardLoaded = rewardLoaded;
        return rewardLoaded;
    }

    public static boolean setLoading(boolean loading) {
        NgRewardAdv.loading = loading;
        return loading;
    }

    /**
     * Sets the ad on any instance from outside and returns what was stored.
     */
    public static NGRewardVideoAd assignRewardVideoAd(NgRewardAdv adv, NGRewardVideoAd rewardVideoAd) {
        adv.rewardVideoAd = rewardVideoAd;
        return adv.rewardVideoAd;
    }

}

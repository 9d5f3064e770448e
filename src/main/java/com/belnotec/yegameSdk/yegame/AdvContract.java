/*
 * Rewarded video contract: init with the Application, load with an Activity, then show. Load
 * answers through LoadRewardVideoAdvCallback and show through RewardVideoAdvCallback, whose
 * onReward receives the AdvGoods given to show.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Activity;
import android.app.Application;

import com.belnotec.yegameSdk.yegame.param.AdvGoods;

/**
 * 激励视频广告接口
 */
public interface AdvContract {

    void init(Application application);

    void loadRewardVideoAdv(Activity activity, LoadRewardVideoAdvCallback loadCallback);

    void showRewardVideoAdv(Activity activity, AdvGoods advGoods, RewardVideoAdvCallback callback);

    void destroy();

    interface LoadRewardVideoAdvCallback {

        void onLoaded();

        void onError(int code, String msg);
    }

    interface RewardVideoAdvCallback {

        void onStart();

        void onClosed();

        void onReward(AdvGoods advGoods);

        void onError(int code, String msg);
    }
}

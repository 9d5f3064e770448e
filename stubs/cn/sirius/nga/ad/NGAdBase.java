// Stand-in for the NGA ad SDK, which can't be had here: only what NgRewardAdv calls.
package cn.sirius.nga.ad;

import android.text.TextUtils;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.config.AdPlacement;

/** Requests ads for one activity. */
public class NGAdBase {

    public static final int ERROR_NOT_STARTED = 40001;
    public static final int ERROR_NO_CODE_ID = 40002;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached(NGRewardVideoAd rewardVideoAd);

        void onRewardVideoAdLoad(NGRewardVideoAd rewardVideoAd);
    }

    public void loadRewardVideoAd(AdPlacement placement, RewardVideoAdListener listener) {
        if (!NGAdSdk.isStarted()) {
            listener.onError(ERROR_NOT_STARTED, "NGAdSdk is not started");
            return;
        }
        String codeId = placement.getCodeId();
        if (TextUtils.isEmpty(codeId) || "null".equals(codeId)) {
            listener.onError(ERROR_NO_CODE_ID, "codeId is empty");
            return;
        }
        // Answered at once, inside this call; a real ad SDK fetches over the network and calls
        // back later.
        NGRewardVideoAd ad = new NGRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }
}

// Stand-in for the NGA ad SDK, which can't be had here: only what NgRewardAdv calls.
package cn.sirius.nga.ad;

import android.app.Activity;
import android.os.Bundle;

/** A loaded reward video; it plays once. */
public class NGRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    /** Holds the loaded video until it is shown or destroyed. */
    public static class MediationManager {
        private boolean ready = true;

        public boolean isReady() {
            return ready;
        }

        public void destroy() {
            ready = false;
        }
    }

    private final MediationManager mediationManager = new MediationManager();
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    /** Plays the whole video at once: shown, completed, rewarded, closed. */
    public void showRewardVideoAd(Activity activity) {
        mediationManager.ready = false;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardArrived(true, 0, new Bundle());
        listener.onAdClose();
    }
}

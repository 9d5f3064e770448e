// Stand-in for the NGA ad SDK, which can't be had here: only what NgRewardAdv calls.
package cn.sirius.nga.config;

/** Lets the app hand the SDK the device values it may not read itself. */
public abstract class NGCustomController {
    public abstract String getAndroidId();
}

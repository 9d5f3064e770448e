// Stand-in for the NGA ad SDK, which can't be had here: only what NgRewardAdv calls.
package cn.sirius.nga.config;

/** The app's settings for NGAdSdk.init. */
public class NGAdConfig {
    private String appId;
    private String appName;
    private boolean debug;
    private NGCustomController customController;

    public String getAppId() {
        return appId;
    }

    public NGCustomController getCustomController() {
        return customController;
    }

    public static class Builder {
        private final NGAdConfig config = new NGAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setCustomController(NGCustomController customController) {
            config.customController = customController;
            return this;
        }

        public NGAdConfig build() {
            return config;
        }
    }
}

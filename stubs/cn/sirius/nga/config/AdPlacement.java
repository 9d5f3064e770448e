// Stand-in for the NGA ad SDK, which can't be had here: only what NgRewardAdv calls.
package cn.sirius.nga.config;

/** Where an ad is requested: the code id of the placement and its orientation (1 portrait, 2 landscape). */
public class AdPlacement {
    private String codeId;
    private int orientation;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdPlacement placement = new AdPlacement();

        public Builder setCodeId(String codeId) {
            placement.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            placement.orientation = orientation;
            return this;
        }

        public AdPlacement build() {
            return placement;
        }
    }
}

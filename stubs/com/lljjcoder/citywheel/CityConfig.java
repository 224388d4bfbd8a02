// Stand-in for com.lljjcoder.citywheel.CityConfig (CityPickerView library, not served by any registry).
package com.lljjcoder.citywheel;

/**
 * Picker settings. Only whether Hong Kong, Macao and Taiwan are offered changes the list; the
 * line height belongs to the wheel look, which the list dialog of this stand-in does not have.
 */
public class CityConfig {
    private final boolean showGAT;

    private CityConfig(Builder builder) {
        showGAT = builder.showGAT;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public static class Builder {
        private boolean showGAT;

        public Builder() {
        }

        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public Builder setLineHeigh(int lineHeight) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}

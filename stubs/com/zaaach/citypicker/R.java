// Stand-in for com.zaaach.citypicker.R (CityPicker library's resource ids, not served by any registry).
package com.zaaach.citypicker;

/**
 * The one id the app reads through this library: the bottom-sheet container of material's
 * BottomSheetDialog.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;

        private id() {
        }
    }
}

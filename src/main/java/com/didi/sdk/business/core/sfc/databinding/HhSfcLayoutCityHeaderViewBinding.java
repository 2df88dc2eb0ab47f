/*
 * Binds the city-header row layout, a single TextView exposed as title by TitleRowBinding.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.didi.sdk.business.core.sfc.R;

/** View binding of {@code hh_sfc_layout_city_header_view}. */
public final class HhSfcLayoutCityHeaderViewBinding extends TitleRowBinding {
    private HhSfcLayoutCityHeaderViewBinding(View root) {
        super(root);
    }

    public static HhSfcLayoutCityHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This call resolves to TitleRowBinding's four-argument inflate, not this class's
        // three-argument one, so the shared inflate-and-attach steps apply.
        return bind(inflate(inflater, R.layout.hh_sfc_layout_city_header_view, parent, attachToParent));
    }

    public static HhSfcLayoutCityHeaderViewBinding bind(View root) {
        return new HhSfcLayoutCityHeaderViewBinding(root);
    }
}

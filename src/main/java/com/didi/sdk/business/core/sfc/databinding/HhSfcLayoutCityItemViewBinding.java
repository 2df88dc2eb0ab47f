/*
 * Binds the city-item row layout, whose root TextView is the title kept by TitleRowBinding.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.didi.sdk.business.core.sfc.R;

/** View binding of {@code hh_sfc_layout_city_item_view}. */
public final class HhSfcLayoutCityItemViewBinding extends TitleRowBinding {
    private HhSfcLayoutCityItemViewBinding(View root) {
        // The layout root must be a TextView, because TitleRowBinding's constructor casts it and
        // throws otherwise.
        super(root);
    }

    public static HhSfcLayoutCityItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses TitleRowBinding's shared helper to inflate the row and attach it when asked.
        return bind(inflate(inflater, R.layout.hh_sfc_layout_city_item_view, parent, attachToParent));
    }

    public static HhSfcLayoutCityItemViewBinding bind(View root) {
        return new HhSfcLayoutCityItemViewBinding(root);
    }
}

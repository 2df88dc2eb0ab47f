/*
 * Binds the banner layout: a FrameLayout root holding the HhBannerView with id banner.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.didi.sdk.business.core.sfc.R;
import com.didi.sdk.business.view.banner.HhBannerView;

/** View binding of {@code hh_sfc_layout_banner}. */
public final class HhSfcLayoutBannerBinding {
    private final FrameLayout rootView;
    public final HhBannerView banner;

    private HhSfcLayoutBannerBinding(FrameLayout root) {
        rootView = root;
        banner = root.findViewById(R.id.banner);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhSfcLayoutBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still applies the root's XML layout params.
        // Attaching with true would make inflate return parent instead of this root, so the attach
        // is done by hand below.
        View root = inflater.inflate(R.layout.hh_sfc_layout_banner, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static HhSfcLayoutBannerBinding bind(View root) {
        return new HhSfcLayoutBannerBinding((FrameLayout) root);
    }
}

/*
 * Binds the unavailable-page layout: the root FrameLayout, a FrameLayout with id container, and an
 * included empty-content block bound through HhSfcLayoutEmptyContentBinding. Each view is looked
 * up once, when the binding is made.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.sdk.business.core.sfc.R;

/** View binding of {@code hh_sfc_fragment_unavailable}. */
public final class HhSfcFragmentUnavailableBinding {
    private final FrameLayout rootView;
    public final FrameLayout container;
    public final HhSfcLayoutEmptyContentBinding content;

    private HhSfcFragmentUnavailableBinding(FrameLayout root) {
        rootView = root;
        container = root.findViewById(R.id.container);
        // The included layout's root must carry id content and be a LinearLayout, because
        // HhSfcLayoutEmptyContentBinding.bind casts it.
        content = HhSfcLayoutEmptyContentBinding.bind(root.findViewById(R.id.content));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhSfcFragmentUnavailableBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied, and the caller attaches
        // the returned root itself.
        return bind(inflater.inflate(R.layout.hh_sfc_fragment_unavailable, null, false));
    }

    public static HhSfcFragmentUnavailableBinding bind(View root) {
        return new HhSfcFragmentUnavailableBinding((FrameLayout) root);
    }
}

/*
 * Looks up the guide dialog's container and button once, when the binding is made, and keeps them
 * in final fields. inflate creates the layout without a parent and binds it.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.sdk.business.core.home.R;

/** View binding of {@code hh_home_sfc_layout_guide_dialog}. */
public final class HhHomeSfcLayoutGuideDialogBinding {
    private final FrameLayout rootView;
    public final FrameLayout flContainer;
    public final TextView btnKnown;

    private HhHomeSfcLayoutGuideDialogBinding(FrameLayout root) {
        rootView = root;
        // findViewById returns null when the layout lacks the id, and the field then stays null.
        flContainer = root.findViewById(R.id.flContainer);
        btnKnown = root.findViewById(R.id.btnKnown);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HhHomeSfcLayoutGuideDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller must add getRoot to a dialog or
        // view itself.
        return bind(inflater.inflate(R.layout.hh_home_sfc_layout_guide_dialog, null, false));
    }

    public static HhHomeSfcLayoutGuideDialogBinding bind(View root) {
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new HhHomeSfcLayoutGuideDialogBinding((FrameLayout) root);
    }
}

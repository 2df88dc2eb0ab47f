/*
 * Binds the unsigned-page layout. It holds the ConstraintLayout root and looks up the image,
 * scroll, network image, check icon, protocol text and submit button views by id once, at
 * construction. Callers then reach them as fields instead of calling findViewById again.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.didi.sdk.business.core.sfc.R;
import com.didi.sdk.business.view.NetImageView;

/** View binding of {@code hh_sfc_fragment_unsigned}. */
public final class HhSfcFragmentUnsignedBinding {
    private final ConstraintLayout rootView;
    public final ImageView bgView;
    public final ScrollView scrollView;
    public final NetImageView nivImg;
    public final ImageView checkIcon;
    public final TextView tvProtocolText;
    public final TextView submitBtn;

    private HhSfcFragmentUnsignedBinding(ConstraintLayout root) {
        rootView = root;
        // findViewById returns null for an id the layout lacks. No field is checked here, so a
        // missing view only shows up when a caller uses it.
        bgView = root.findViewById(R.id.bgView);
        scrollView = root.findViewById(R.id.scrollView);
        nivImg = root.findViewById(R.id.nivImg);
        checkIcon = root.findViewById(R.id.checkIcon);
        tvProtocolText = root.findViewById(R.id.tvProtocolText);
        submitBtn = root.findViewById(R.id.submitBtn);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HhSfcFragmentUnsignedBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's XML layout_ attributes are dropped
        // until the caller adds it to a container.
        return bind(inflater.inflate(R.layout.hh_sfc_fragment_unsigned, null, false));
    }

    public static HhSfcFragmentUnsignedBinding bind(View root) {
        // Throws ClassCastException if root is not a ConstraintLayout.
        return new HhSfcFragmentUnsignedBinding((ConstraintLayout) root);
    }
}

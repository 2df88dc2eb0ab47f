/*
 * Binds the empty-content block: a LinearLayout root with an image, a text and a divider looked up
 * by id. It has no inflate of its own. HhSfcFragmentUnavailableBinding binds it on the view that
 * its include places under id content.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.business.core.sfc.R;

/** View binding of {@code hh_sfc_layout_empty_content}. */
public final class HhSfcLayoutEmptyContentBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final TextView text;
    public final View divider;

    private HhSfcLayoutEmptyContentBinding(LinearLayout root) {
        rootView = root;
        image = root.findViewById(R.id.image);
        text = root.findViewById(R.id.text);
        // divider is typed as a plain View, so any view type that carries this id fits.
        divider = root.findViewById(R.id.divider);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HhSfcLayoutEmptyContentBinding bind(View root) {
        return new HhSfcLayoutEmptyContentBinding((LinearLayout) root);
    }
}

/*
 * Shared base of the select-city row bindings whose layout root is itself a TextView. It casts the
 * root once and offers the inflate helper that the subclasses call.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** View binding of a select-city row layout whose root is the TextView {@code title}. */
public abstract class TitleRowBinding {
    public final TextView title;

    TitleRowBinding(View root) {
        // title and getRoot return the same view. A root that is not a TextView throws
        // ClassCastException.
        title = (TextView) root;
    }

    public TextView getRoot() {
        return title;
    }

    static View inflate(LayoutInflater inflater, int layout, ViewGroup parent, boolean attachToParent) {
        // With attach false, the returned view stays the layout root. Attaching by hand then needs
        // a non-null parent.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) parent.addView(root);
        return root;
    }
}

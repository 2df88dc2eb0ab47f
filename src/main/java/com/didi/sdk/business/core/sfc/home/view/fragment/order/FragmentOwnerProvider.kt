/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val owner: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment()

    fun fragment(): Fragment = owner
}

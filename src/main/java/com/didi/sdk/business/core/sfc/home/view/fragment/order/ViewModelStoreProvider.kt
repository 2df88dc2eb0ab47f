/*
 * Supplies a ViewModelStore by calling the owner producer on every request, so the owner is looked
 * up lazily and never cached.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = viewModelStore()

    fun viewModelStore(): ViewModelStore = ownerProducer().viewModelStore
}

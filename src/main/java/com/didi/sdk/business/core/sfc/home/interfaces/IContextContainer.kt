/*
 * Declares a generic contract that returns a possibly null owner of type T and lets
 * IContainerObserver instances be added or removed.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

interface IContextContainer<T> {
    fun getOwnerContainer(): T?
    fun addObserver(observer: IContainerObserver)
    fun removeObserver(observer: IContainerObserver)
}

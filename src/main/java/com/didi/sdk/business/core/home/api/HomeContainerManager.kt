/*
 * One lazily created instance holds the home's state as LiveData. refresh asks SFCApi for the home
 * index and, on errno 0, sets the sign info, the unavailable info and the page to show. Listeners
 * sit in a copy-on-write set and are told of title bar height changes, and register and unregister
 * are aliases of addListener and removeListener. Observers only get read-only LiveData views.
 */
package com.didi.sdk.business.core.home.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.home.api.model.UnavailableInfo
import com.didi.sdk.business.core.sfc.api.SFCApi
import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArraySet

/** The SFC home's state, loaded from the server: which page it shows and that page's data. */
class HomeContainerManager private constructor() {

    /**
     * Copy-on-write, so a listener can add or remove listeners during notification without
     * breaking the loop; a listener added twice is kept once.
     */
    private val listeners = CopyOnWriteArraySet<IHomeContainerListener>()
    private val signInfo = MutableLiveData<SFCInfo?>()
    private val unavailable = MutableLiveData<UnavailableInfo?>()
    /**
     * Holds one of the PAGE_ constants and has no value until the first successful load.
     */
    private val pageData = MutableLiveData<Int>()

    val unavailableInfo: LiveData<UnavailableInfo?> get() = unavailable

    /** [PAGE_UNAVAILABLE], [PAGE_UNSIGNED] or [PAGE_ORDERS], set after each load. */
    val page: LiveData<Int> get() = pageData

    fun getSignInfoLiveData(): LiveData<SFCInfo?> = signInfo

    fun addListener(listener: IHomeContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: IHomeContainerListener) {
        listeners.remove(listener)
    }

    fun register(listener: IHomeContainerListener) = addListener(listener)

    fun unregister(listener: IHomeContainerListener) = removeListener(listener)

    fun notifyTitleBarHeightChanged(height: Int) {
        listeners.forEach { it.onTitleBarHeightChanged(height) }
    }

    /** Loads the home data; a failed load keeps what was there. */
    fun refresh() {
        // A null answer, a non-zero errno or null data leaves every LiveData as it was.
        SFCApi.request<HomeIndex>("/sfc/home/index", emptyMap()) { answer ->
            val data = answer?.takeIf { it.errno == 0 }?.data ?: return@request
            // Wraps the raw sign info in SFCInfo, or sets null when the server sends none.
            signInfo.value = data.signAgreementInfo?.let { SFCInfo(it) }
            unavailable.value = data.unavailableInfo
            // Unavailable wins over unsigned. Example: both infos present gives PAGE_UNAVAILABLE,
            // only the sign info gives PAGE_UNSIGNED, and neither gives PAGE_ORDERS.
            pageData.value = when {
                data.unavailableInfo != null -> PAGE_UNAVAILABLE
                data.signAgreementInfo != null -> PAGE_UNSIGNED
                else -> PAGE_ORDERS
            }
        }
    }

    /** After a successful sign the home reloads, and moves on to the orders. */
    fun onSignFinished() = refresh()

    /**
     * Gson shape of the answer, where errno 0 marks success.
     */
    private class HomeIndex(@SerializedName("errno") val errno: Int, @SerializedName("data") val data: Data?)

    private class Data(
        @SerializedName("sign_agreement_info") val signAgreementInfo: SFCInfo.SignAgreementInfo?,
        @SerializedName("unavailable_info") val unavailableInfo: UnavailableInfo?
    )

    companion object {
        const val PAGE_UNAVAILABLE = 1
        const val PAGE_UNSIGNED = 2
        const val PAGE_ORDERS = 3

        private val INSTANCE by lazy { HomeContainerManager() }

        @JvmStatic
        fun getInstance(): HomeContainerManager = INSTANCE
    }
}

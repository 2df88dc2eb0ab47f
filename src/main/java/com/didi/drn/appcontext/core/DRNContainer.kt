/*
 * Defines the contract for a container that hosts React Native content and also sends messages
 * through DRNMessenger. Implementations must supply the arguments, the business delegate, the
 * ReactHost and an integer container state. The surface factories and the lifecycle and
 * performance hooks have default bodies. These defaults log, or return null, an empty map, UNKNOWN
 * or false, so an implementation overrides only the hooks it actually uses.
 */
package com.didi.drn.appcontext.core

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.appcontext.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.LogUtil
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DRNContainer : RNContainer, DRNMessenger {

    /**
     * Holds state codes (1 and -1) and string keys. The internal constants are visible only inside
     * this module, while DRN_INSTANCE_CONFIG and DRN_CONTAINER_DELEGATE are public.
     */
    companion object {
        internal const val RN_CONTAINER_STATE_NORMAL = 1
        internal const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
        internal const val APP_ACTIVE = "APP_ACTIVE"
        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
        internal const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"
        internal const val APP_BACKGROUND = "APP_BACKGROUND"
        internal const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"
        internal const val RN_CONTAINER_STATE_ERROR = -1
    }

    /**
     * 根据drnInstanceInfo获取参数
     *  @param drnInstanceInfo drn instance info
     */
    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)

    /**
     * 设置商业化代理
     */
    fun setDelegate(delegate: DRNBusinessDelegate)

    /**
     * 获取商业化代理
     */
    fun getDelegate(): DRNBusinessDelegate?

    /**
     * 获取当前Activity的Context
     */
    fun getCurrentContext(): Context? = null

    /**
     * 创建surface
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: Bundle?,
        startTime: Long,
    ): ReactSurface? {
        // The default creates no surface, so callers must handle a null result from any container
        // that does not override this overload.
        return null
    }

    /**
     * 创建surface
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: WritableNativeMap?,
        startTime: Long,
    ): ReactSurface? {
        // This overload differs from the Bundle version only in taking initial props as a
        // WritableNativeMap, and it also returns null unless overridden.
        return null
    }


    /**
     * 获取reactHost
     */
    fun getReactHost(): ReactHost?

    /**
     * attach ReactHost
     */
    fun attachReactNative(reactHost: ReactHost)

    /**
     * 获取container state
     */
    fun getContainerState(): Int

    /**
     * 更新container state
     */
    fun setContainerState(state: Int)

    /**
     * onRenderSuccess
     */
    fun onRenderSuccess() {
        LogUtil.log("onRenderSuccess default impl...")
    }

    /**
     * 性能数据项回调
     */
    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        LogUtil.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        // Each call returns a new empty mutable map, so by default a performance item produces no
        // derived entries.
        return mutableMapOf()
    }

    /**
     * onEngineState
     */
    fun onEngineState(state: DRNInstanceState) {
        LogUtil.log("onEngineState default impl...")
    }

    /**
     * getCurEngineState
     */
    fun getCurEngineState(): DRNInstanceState {
        LogUtil.log("getCurEngineState default impl...")
        // UNKNOWN is reported when the implementation does not track engine state.
        return DRNInstanceState.UNKNOWN
    }

    /*
     * getReloadState
     * default false
     */
    fun getReloadState(): Boolean {
        LogUtil.log("getReloadState default impl...")
        // Without an override, the container never reports that a reload is in progress.
        return false
    }
}

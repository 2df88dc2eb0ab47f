/*
 * Keeps a process-wide table from root view tag to a map of named DRNFunction handlers, and
 * dispatches JSON requests to them. Registering a tag replaces any earlier map for it, and
 * unregistering drops it. invokeLocalEvent either returns the handler's result or a JSONObject
 * with errCode -1 and an errMsg.
 */
package com.didi.drn.localevent

import com.didi.drn.appcontext.DRNFunction
import com.didi.drn.appcontext.DRNFunctionCallback
import com.didi.drn.util.LogUtil
import org.json.JSONException
import org.json.JSONObject

object LocalEventModule {
    private val sLocalEventMap = mutableMapOf<Int, Map<String, DRNFunction>>()

    fun registerLocalEvent(rootViewTag: Int, functionMap: Map<String, DRNFunction>) {
        sLocalEventMap[rootViewTag] = functionMap
    }

    fun unRegisterLocalEvent(rootViewTag: Int) {
        sLocalEventMap.remove(rootViewTag)
    }

    @Throws(JSONException::class)
    fun invokeLocalEvent(params: String, callback: DRNFunctionCallback): JSONObject {
        LogUtil.log(TAG, "invokeLocalEvent() called with: param = ${params}")
        // The JSONObject constructor throws JSONException on malformed params, and that exception
        // propagates to the caller.
        val paramObj = JSONObject(params)
        val rootViewTag = paramObj.optInt("rootViewTag", -1)
        val localEvent = paramObj.optString("localEvent", "")
        val eventParam = paramObj.optJSONObject("eventParam")
        val resultObj = JSONObject()
        // A missing tag defaults to -1, which is rejected here, so a view tagged -1 can never be
        // dispatched. For example, {"rootViewTag":5} with no localEvent returns "rootViewTag or
        // localEvent is illegal".
        if (rootViewTag == -1 || localEvent.isEmpty()) {
            resultObj.put("errCode", -1)
            resultObj.put("errMsg", "rootViewTag or localEvent is illegal")
            return resultObj
        }
        val functionMap = sLocalEventMap[rootViewTag]
        if (functionMap == null) {
            LogUtil.log(TAG, "invokeLocalEvent can not find rootViewTag")
            resultObj.put("errCode", -1)
            resultObj.put("errMsg", "can not find rootViewTag")
            return resultObj
        }
        functionMap[localEvent]?.run {
            // The handler gets eventParam, which is null when the value is absent or not an
            // object. A null result is replaced by an empty JSONObject.
            return this(eventParam, callback) ?: JSONObject()
        }

        // Reached when the tag is registered but its map has no handler under this name.
        LogUtil.log(TAG, "invokeLocalEvent can not find localEvent")
        resultObj.put("errCode", -1)
        resultObj.put("errMsg", "can not find localEvent")
        return resultObj
    }

    private const val TAG = "LocalEvent"
}

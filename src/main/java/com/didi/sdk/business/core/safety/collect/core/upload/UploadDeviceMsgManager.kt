/*
 * Sends a device report to the server and only logs the outcome. The report is turned into JSON
 * with Gson and Base64-encoded. That text becomes the single "param" field of a JSON object, which
 * is posted through the Retrofit service the object creates once. The caller's tag prefixes every
 * log line. Nothing is returned or retried.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UploadDeviceMsgManager {

    private val mApiService = RetrofitWrapperNode.getInstance().createRabit(AppService::class.java)

    fun upload(tag: String, reportMsg: ReportMsg) {
        val reportMsgJson = Gson().toJson(reportMsg)
        // NO_WRAP keeps the Base64 text on one line, so the value holds no line breaks inside the
        // JSON string.
        val param = Base64.encodeToString(reportMsgJson.toByteArray(), Base64.NO_WRAP)

        val params = mutableMapOf<String, String>()
        params["param"] = param ?: ""

        val paramsJsonString = Gson().toJson(params, object : TypeToken<Map<String, String>>() {}.type)
        val body = RequestBody.create(MediaType.parse("application/json"), paramsJsonString)
        // enqueue runs the call in the background, so upload returns before either callback fires.
        mApiService.uploadDeviceReportMsg(body).enqueue(object : Callback<ApiResult<Void>?> {

            override fun onResponse(call: Call<ApiResult<Void>?>, response: Response<ApiResult<Void>?>) {
                // A missing body also counts as failure, because a null errno is not 0.
                if (response.body()?.errno == 0) {
                    BusinessLogger.getInstance().log("SafetyCollect", "${tag}, upload success")

                } else {
                    BusinessLogger.getInstance().log("SafetyCollect", "${tag}, upload fail, errno=${response.body()?.errno}, errmsg=${response.body()?.errmsg}")
                }
            }

            override fun onFailure(call: Call<ApiResult<Void>?>, t: Throwable) {
                BusinessLogger.getInstance().log("SafetyCollect", "${tag}, upload fail, ${t.message}")
            }
        })
    }
}

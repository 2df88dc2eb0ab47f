/*
 * Holds one Retrofit instance for the safety server and hands out service proxies from it. Every
 * service therefore shares the base URL, the OkHttp client from ServerSetting and the Gson
 * converter. Callers go through getInstance, then call createRabit with an interface such as
 * AppService.
 */
package com.didi.sdk.business.core.safety.net

import com.didi.sdk.foundation.net.ServerSetting
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the safety server's Retrofit services. */
class RetrofitWrapperNode private constructor() {

    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(ServerSetting.client())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> createRabit(service: Class<T>): T = retrofit.create(service)

    companion object {
        private const val BASE_URL = "https://safety-api.driver.example/"
        // Kotlin's default lazy is synchronized, so the Retrofit instance is built only once, on
        // the first getInstance call.
        private val INSTANCE by lazy { RetrofitWrapperNode() }

        @JvmStatic
        fun getInstance(): RetrofitWrapperNode = INSTANCE
    }
}

/*
 * Sealed base for location errors; errorTimeMs defaults to construction time and errorCode to -1.
 */
package com.didichuxing.bigdata.dp.locsdk.common

sealed class DLocationError constructor(
        val errorCode: Int = -1,
        val errorMessage: String = "",
        val errorTimeMs: Long = System.currentTimeMillis()
)

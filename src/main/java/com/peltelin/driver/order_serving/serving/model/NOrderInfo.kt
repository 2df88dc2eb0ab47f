/*
 * A Gson model of a serving order, cached by OrderCache under orderId. orderId and mRecordInfo
 * stay null, and mStatus stays 0, when absent.
 */
package com.peltelin.driver.order_serving.serving.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A serving order as the driver API gives it. */
class NOrderInfo : Serializable {

    @SerializedName("oid")
    var orderId: String? = null

    @SerializedName("status")
    var mStatus: Int = 0

    @SerializedName("record_info")
    var mRecordInfo: RecordInfo? = null

    /** The order's audio-record settings. */
    class RecordInfo : Serializable {
        /**
         * The flag is nullable, so an absent flag is told apart from 0.
         */
        @SerializedName("flag")
        var flag: Int? = null
    }
}

package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

class ServingRecordCacheModel : Serializable {

    @Volatile
    var orderInfo: NOrderInfo
    
    @Volatile
    var prolongedDuration: Long

    constructor(orderInfo: NOrderInfo, prolongedDuration: Long) {
        this.orderInfo = orderInfo
        this.prolongedDuration = prolongedDuration
    }

    /**
     * @return true-must update all records(because of new order), false-modify ext info of history records
     */
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        // Compared before anything is copied. A new order replaces the stored orderInfo; for the
        // same order only the flag and status are taken from info.
        val isChangeOrder = this.orderInfo.orderId != info.orderId
        if (isChangeOrder) this.orderInfo = info
        this.orderInfo.mRecordInfo?.flag = info.mRecordInfo?.flag
        this.orderInfo.mStatus = info.mStatus
        return isChangeOrder
    }

    /**
     * @return true-changed，false-not change
     */
    fun updateDuration(duration: Long): Boolean {
        // The duration is always written, and the result only reports whether it differed.
        val isChangeDuration = this.prolongedDuration != duration
        this.prolongedDuration = duration
        return isChangeDuration
    }
}

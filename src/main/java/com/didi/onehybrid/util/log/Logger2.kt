package com.didi.onehybrid.util.log

import android.util.Log

object Logger2 {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}

package com.didi.drn.appcontext.logger

/**
 * @description DRN日志
 */
interface DRNLogger {

    /**
     * 日志输出
     */
    fun log(msg: String)
}

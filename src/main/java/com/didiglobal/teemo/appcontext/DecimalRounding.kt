/*
 * Extension functions that round a Double or Float to a given number of decimal places through
 * BigDecimal, using half-even rounding.
 */
package com.didiglobal.teemo.appcontext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 保留十进制小数后 X 位
 */
fun Double.round(newScale: Int): Double {
    // Built from the exact binary value, so 0.125 at scale 2 becomes 0.12.
    val bigDecimal = BigDecimal(this)
    // 默认采用四舍六入五成双舍入模式
    val setScale = bigDecimal.setScale(newScale, RoundingMode.HALF_EVEN)
    return setScale.toDouble()

}

fun Float.round(newScale: Int): Float {
    val bigDecimal = BigDecimal(this.toDouble())
    // 默认采用四舍六入五成双舍入模式
    val setScale = bigDecimal.setScale(newScale, RoundingMode.HALF_EVEN)
    return setScale.toFloat()
}

package com.didichuxing.bigdata.dp.locsdk.common

/**
 * Desc : 附加信息，根据不同的特征，暂不定义具体的参数
 */
interface DLocationExtra {

}

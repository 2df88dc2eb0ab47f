/*
 * Mutable fix; getDLocationExtraMap hands out the live extras map, so an extra put under its class
 * name is what getDLocationExtra finds.
 */
package com.didichuxing.bigdata.dp.locsdk.common

/**
 * A location fix (GPS or fused) with its extras, kept by the extra's class name.
 */
class DLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
    var bearing: Float = 0f,
    var speed: Float = 0f
) {
    private val extras = HashMap<String, Any?>()

    fun getDLocationExtraMap(): MutableMap<String, Any?> = extras

    fun <T : DLocationExtra> getDLocationExtra(cls: Class<T>): T? {
        val extra = extras[cls.name]
        // A missing key and a value of another type both give null.
        return if (cls.isInstance(extra)) cls.cast(extra) else null
    }
}

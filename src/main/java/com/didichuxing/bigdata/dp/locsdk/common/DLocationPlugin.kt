/*
 * Defines the contract for pluggable location sources, which are looked up through ServiceLoader
 * by an alias string. A caller gets an implementation from getDLocationPlugin, attaches a
 * DLocationListener and drives it with start, stop, reStart and destroy. Every default body only
 * writes a log line tagged with the implementation's @ServiceProvider value, so an implementation
 * overrides just what it supports.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didichuxing.foundation.spi.ServiceLoader
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 新增实现， 请实现这套接口即可。 请注意 请一定声明service 的别名。 如果你的sdk实现并不完善，功能并不齐全，可以不实现某些接口的实现逻辑。
 */
interface DLocationPlugin {

    /**
     * Reads the annotation from the runtime class of the implementation, not from this interface,
     * so it returns null when that class is not annotated.
     */
    fun getServiceProvider(): ServiceProvider? {
        return javaClass.getAnnotation(ServiceProvider::class.java)
    }

    fun start() {
        // The provider value is resolved on each call; without the annotation, null.toString()
        // makes the message "null start".
        LogHelper.logBamai(getServiceProvider()?.value.toString() + " start")
    }

    fun stop() {
        LogHelper.logBamai(getServiceProvider()?.value.toString() + " stop")
    }

    fun reStart() {
        LogHelper.logBamai(getServiceProvider()?.value.toString() + " reStart")
    }

    fun destroy() {
        LogHelper.logBamai(getServiceProvider()?.value.toString() + " destroy")
    }


    /**
     * The default body neither stores nor registers the listener; it only logs the listener's
     * class name.
     */
    fun setLocationListener(locationListener: DLocationListener) {
        LogHelper.logBamai(getServiceProvider()?.value.toString() + " setLocationListener " + locationListener.javaClass.name)
    }

    fun removeLocationListener(locationListener: DLocationListener) {
        LogHelper.logBamai(getServiceProvider()?.value.toString() + " removeLocationListener " + locationListener.javaClass.name)
    }

    companion object {


        /**
         * These alias strings are the names passed to getDLocationPlugin, and ALIAS_DEFAULT is
         * also used as the fallback lookup.
         */
        const val ALIAS_DEFAULT = "alias_default"

        const val ALIAS_GPS = "alias_gps"

        const val ALIAS_NLP = "alias_nlp"

        const val ALIAS_DIDI_BD = "alias_didi_bd"

        const val ALIAS_DIDI_FLP = "alias_didi_flp"

        const val ALIAS_DIDI_VDR = "alias_didi_vdr"
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"
        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"

        /**
         * Loads the plugin registered under the given alias, falling back to the default alias.
         * */
        @Alias(values = arrayOf(ALIAS_DEFAULT, ALIAS_GPS, ALIAS_NLP, ALIAS_DIDI_VDR, ALIAS_DIDI_FLP,
                ALIAS_DIDI_RTK, ALIAS_DIDI_BD, ALIAS_DIDI_WIFI))
        /**
         * A null result for the requested alias starts a second lookup under ALIAS_DEFAULT. For
         * example, ALIAS_DIDI_RTK with no registered provider returns the default provider.
         */
        fun getDLocationPlugin(alias: String): DLocationPlugin {
            return ServiceLoader.load(DLocationPlugin::class.java, alias).get()
                    ?: return ServiceLoader.load(DLocationPlugin::class.java, ALIAS_DEFAULT)
                            .get()
        }

        /**
         * The aliases a plugin can be loaded by.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(val values: Array<String>)
    }
}

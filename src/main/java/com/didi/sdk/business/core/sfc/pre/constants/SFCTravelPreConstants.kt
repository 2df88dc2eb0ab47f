/*
 * Groups these string keys as compile-time constants, read through the companion object without an
 * instance.
 */
package com.didi.sdk.business.core.sfc.pre.constants

/**
 * Travel行前参数常量类
 */
class SFCTravelPreConstants {

    companion object {
        const val PARAMS_OID = "params_oid"
        const val PARAMS_TRAVEL_ID = "params_travel_id"
        const val PARAMS_TOKEN = "params_token"
        /**
         * This value uses a bundle_data prefix, unlike the params prefix of the other keys.
         */
        const val PARAMS_TRAVEL_BEFORE_DETAIL = "bundle_data_travel_before_detail"
    }
}

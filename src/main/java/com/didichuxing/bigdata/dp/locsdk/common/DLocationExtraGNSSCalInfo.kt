package com.didichuxing.bigdata.dp.locsdk.common

/**
 * The GNSS calibration result of the fusion engine that came with a location.
 */
class DLocationExtraGNSSCalInfo : DLocationExtra

/*
 * Immutable holder of two nullable status codes; both default to null when not given.
 */
package com.didichuxing.bigdata.dp.locsdk.common

/**
 * VDR state of a fused location: slope status (0 out of a tunnel, 1 in one) and low-confidence
 * status (0 high, 1 low).
 */
class DLocationExtraVDRInfo(
    private val slopeStatus: Int? = null,
    private val lowConfidenceStatus: Int? = null
) : DLocationExtra {
    fun getSlopeStatus(): Int? = slopeStatus

    fun getLowConfidenceStatus(): Int? = lowConfidenceStatus
}

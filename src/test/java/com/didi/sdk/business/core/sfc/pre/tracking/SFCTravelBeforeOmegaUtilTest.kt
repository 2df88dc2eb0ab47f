/*
 * Calls each SFCTravelBeforeOmegaUtil tracker inside tracked, which collects the events, then
 * checks the event ids in order and some of the attributes.
 */
package com.didi.sdk.business.core.sfc.pre.tracking

import com.peltelin.driver.stub.tracked
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SFCTravelBeforeOmegaUtilTest {

    @Test
    fun clicksAreTrackedWithTheirPageAndIds() {
        val page = SFCTravelBeforeOmegaUtil.PAGE_TYPE_SFC_ORDER_DETAIL
        val events = tracked {
            SFCTravelBeforeOmegaUtil.hh_im_ck(page, "o1", "t1", 2)
            SFCTravelBeforeOmegaUtil.hh_phone_ck(page, "o1", null, 2)
            SFCTravelBeforeOmegaUtil.hh_sfc_trip_step_ck(page, "o1", "t1")
            SFCTravelBeforeOmegaUtil.hh_sfc_onemore_order_ck(page, "o1", "t1")
            SFCTravelBeforeOmegaUtil.hh_sfc_more_pickuporder_ck(page, "t1")
            SFCTravelBeforeOmegaUtil.hh_sfc_adjust_order_popup_sw("t1")
            SFCTravelBeforeOmegaUtil.hh_sfc_adjust_order_popup_ck("t1", "OK")
            // This tracker and trackBeginTravel report under ids that differ from their method
            // names, as the expected list shows.
            SFCTravelBeforeOmegaUtil.kf_wait_moreOperate_ck(page, "o1", "t1")
            SFCTravelBeforeOmegaUtil.trackBeginTravel("t1", null)
        }
        assertEquals(
            listOf(
                "hh_im_ck", "hh_phone_ck", "hh_sfc_trip_step_ck", "hh_sfc_onemore_order_ck", "hh_sfc_more_pickuporder_ck",
                "hh_sfc_adjust_order_popup_sw", "hh_sfc_adjust_order_popup_ck", "hh_pickup_more_bt_ck", "hh_tech_sfc_begin_travel_result_ck"
            ),
            events.map { it.eventId }
        )
        // The first event carries exactly page, order id, travel id and status 2, and nothing
        // more.
        assertEquals(mapOf("page" to page, "order_id" to "o1", "travel_id" to "t1", "order_status" to 2), events[0].attrs)
        // A null travel id is kept as a key with a null value, not left out.
        assertEquals(null, events[1].attrs["travel_id"])
        assertEquals(true, events[1].attrs.containsKey("travel_id"))
        // trackBeginTravel given null reports code -1.
        assertEquals(-1, events.last().attrs["code"])
    }
}

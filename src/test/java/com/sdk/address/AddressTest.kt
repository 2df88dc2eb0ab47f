/*
 * PoiSelectTrack's methods are called in order, and each must send exactly one analytics event
 * under its own id. Calls given a null param send nothing. The test spot-checks attributes taken
 * from the param and from the POI's base and extend info. A second test checks that
 * InfoGatheringExplainContainer appends its panel after the sections a page already has.
 */
package com.sdk.address

import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelin.driver.stub.tracked
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.address.commute.container.InfoGatheringExplainContainer
import com.sdk.address.util.PoiSelectTrack
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.*
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.common.RpcCommonPoi
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressTest {

    /**
     * The activity type also implements ICommuteItemContract.ICommuteActivity, for the container
     * test.
     */
    class CommuteActivity : Activity(), ICommuteItemContract.ICommuteActivity

    @Test
    fun selectTrackSendsItsTwentyTwoEvents() {
        // callerId comes back as caller_id on the events.
        val p = PoiSelectParam<Any, Any>().apply { callerId = "sfc"; entrancePageId = "home" }
        val poi = RpcPoi().apply {
            searchId = "s1"
            // The coordinates, name and first tag name are what the event attributes are taken
            // from.
            base_info = RpcPoiBaseInfo().apply { lat = 39.9; lng = 116.4; displayname = "Gate"; poi_tag = listOf(TagType().apply { name = "metro" }) }
            extend_info = RpcPoiExtendInfo().apply { enableEnterConfirmDropOffPage = true }
        }
        val city = RpcCity().apply { cityId = 1; name = "Beijing" }
        val common = RpcCommonPoi().apply { poi_id = "h1" }
        // tracked keeps only the events sent inside this block, whatever earlier tests recorded.
        val events = tracked {
            PoiSelectTrack.trackPickupSwitch(p)
            PoiSelectTrack.trackPickupBack(true, p)
            PoiSelectTrack.trackPickupQuit(p, poi, RpcPoi())
            PoiSelectTrack.trackPickupInput(false, p, poi)
            PoiSelectTrack.trackPickupCancel(p)
            PoiSelectTrack.trackPickupSubmit(p, poi, null, "drag", null)
            PoiSelectTrack.trackPickupClear(p, "q")
            PoiSelectTrack.trackBubbleReset(p)
            PoiSelectTrack.trackResetPopSwitch()
            PoiSelectTrack.trackPickupCitySwitch(true, p, city)
            PoiSelectTrack.trackIndvListCity(p, "Beijing", "1")
            PoiSelectTrack.trackResetTipCancel()
            PoiSelectTrack.trackRecommendSelect(p, 1, 5L, poi)
            PoiSelectTrack.trackIndvMapBack(p)
            PoiSelectTrack.trackIndvCancel(p)
            PoiSelectTrack.trackIndvQueryInput(p, "1", "s1")
            PoiSelectTrack.trackIndvQueryCity(p, "q")
            PoiSelectTrack.trackIndvClear(p, "q")
            PoiSelectTrack.trackIndvCitySwitch(p, city)
            PoiSelectTrack.trackCompanyAddressSelect(p, common)
            PoiSelectTrack.trackHomeAddressSelect(p, common)
            PoiSelectTrack.trackSuggestSelect(p, 2, 3, 7L, null, poi)
            // These two null-param calls come last and add no ids to the list below.
            PoiSelectTrack.trackPickupSwitch(null)
            PoiSelectTrack.trackSuggestSelect(null, 2, 3, 7L, null, poi)
        }
        val names = """
            didisix_pickupconfirm_sw didisix_pickupconfirm_back_ck didisix_pickupconfirm_quit
            didisix_pickupconfirm_input_ck didisix_pickupconfirm_fromcancel_ck didisix_pickupconfirm_submit_ck
            didisix_pickupconfirm_fromclear_ck kf_bubble_confirm_reset_ck kf_bubble_confirm_reset_pop_sw
            didisix_pickupconfirm_swtcity_ck didisix_indvpickup_fromlistcity_ck
            map_resetbuttontip_cancle_click_ck didisix_indvpickup_fromrecomlst_ck map_indvpickup_back_ck
            didisix_indvpickup_fromcancel_ck didisix_indvpickup_fromqryinput_ck
            didisix_indvpickup_fromqrycity_ck didisix_indvpickup_fromclear_ck didisix_indvpickup_fromswtcity_ck
            didisix_destconfirm_towkaddr_ck didisix_destconfirm_tohmaddr_ck didisix_indvpickup_fromsuglst_ck
        """.trim().split(Regex("\\s+"))
        // The list matches the calls one to one in order: 22 ids for the 22 calls with a param.
        // The two null-param calls therefore send nothing.
        assertEquals(names, events.map { it.eventId })
        val quit = events[2].attrs
        // The quit event takes from_lat from the first POI. The second POI has no base info, so no
        // to_lat key is written.
        assertEquals(39.9, quit["from_lat"])
        assertFalse(quit.containsKey("to_lat"))
        val suggest = events.last().attrs
        // events.last() is the suggest call with a param. tag_name is the first poi_tag's name,
        // and is_dropoff_confirm comes from extend_info.
        assertEquals("metro", suggest["tag_name"])
        assertEquals(true, suggest["is_dropoff_confirm"])
        // The null query argument is reported as the empty string.
        assertEquals("", suggest["query"])
        assertEquals("sfc", suggest["caller_id"])
    }

    @Test
    fun explainPanelIsAddedAfterThePageSections() {
        val activity = Robolectric.buildActivity(CommuteActivity::class.java).setup().get()
        val page = LinearLayout(activity).apply { addView(TextView(activity)) }
        // The page already holds one TextView, so the container's panel must land at index 1.
        InfoGatheringExplainContainer(activity).onCreateView(LayoutInflater.from(activity), page, AddressParam<Any, Any>())
        assertEquals(2, page.childCount)
        val panel = page.getChildAt(1) as LinearLayout
        // The panel's first child carries the title string.
        assertEquals(activity.getString(R.string.commute_info_gathering_title), (panel.getChildAt(0) as TextView).text.toString())
    }
}

/*
 * Checks CountyOrder parsed from a settings JSON, both the display texts built from templates and
 * the county choice exchanged with an H5 page. The order helper varies only is_open and the chosen
 * county list. The market county "Market" and the template "Chosen: %s" stay fixed.
 */
package com.didi.sdk.business.core.modesettings.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountyOrderTest {

    private fun order(open: Boolean, chosen: String) = Gson().fromJson(
        """{"setting_items":{"county_region":{"is_open":$open,"open_button_desc":" ","county_info":{"choose_county_desc":"Chosen: %s",
        "choose_county_info":{"market_county_info":{"county_id":"m","county_desc":"Market"},"county_region_list":[$chosen]}}}}}""",
        CountyOrder::class.java
    )

    @Test
    fun textsFillTheirTemplatesWithTheMarketAndTheChosenCounties() {
        val region = order(true, """{"county_id":"1","county_desc":"A"},{"county_id":"2","county_desc":""},{"county_id":"3","county_desc":"B"}""")
            .settingItems!!.countyRegion!!
        // open_button_desc is a single space, yet the result is a fixed phrase followed by the
        // market county's desc.
        assertEquals("Take county orders Market", region.getOpenButtonDescResult())
        // Counties with an empty desc are skipped, and the rest are joined with "、" into the %s
        // slot. With no chosen counties the result is empty rather than the bare template.
        assertEquals("Chosen: A、B", region.countyInfo!!.getChooseCountyDescResult())
        assertEquals("", order(true, "").settingItems!!.countyRegion!!.countyInfo!!.getChooseCountyDescResult())
    }

    @Test
    fun h5ChoiceRoundTripsAndIsSubmittedOnlyWhenOpen() {
        val fromH5 = """{"choose_county_info":{"county_region_list":[{"county_id":"9","county_desc":"C"}]}}"""
        val order = order(true, """{"county_id":"1","county_desc":"A"}""")
        // The H5 JSON is kept verbatim, and its county list becomes the submitted value.
        order.updateCountyInfoByH5(fromH5)
        assertEquals(fromH5, order.getH5CallbackCountyInfoJson())
        assertEquals("""{"county_region_list":[{"county_id":"9","county_desc":"C"}]}""", order.getSubmitSelectCountyValues())

        // JSON without choose_county_info leaves the earlier choice in place.
        order.updateCountyInfoByH5("""{"other":1}""")
        assertEquals(fromH5, order.getH5CallbackCountyInfoJson())
        // A closed region submits an empty string.
        assertEquals("", order(false, "").getSubmitSelectCountyValues())
    }
}

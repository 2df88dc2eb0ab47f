/*
 * Binds the select-city view holders in a plain Activity and checks their text and the result they
 * hand back. Clicking a city row finishes the host activity with RESULT_OK and puts the Address
 * under result_city_data, which returnedCity reads back.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.holder

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityItemViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.model.appcontext.CityHeaderItem
import com.didi.sdk.business.core.sfc.selectcity.model.appcontext.CityItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CityHoldersTest {

    /**
     * Wraps any value as list data of type 0, so holders can also be fed the wrong kind of item.
     */
    private fun item(data: Any?) = object : ItemData {
        override val type = 0
        override val data = data
    }

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun returnedCity(activity: Activity): Address? {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        return shadowOf(activity).resultIntent.getSerializableExtra("result_city_data") as Address?
    }

    @Test
    fun aroundCityRowReturnsItsAddress() {
        val activity = activity()
        val binder = AroundCityItemViewHolder()
        // The holder is inflated with the activity's inflater, and that is the activity its click
        // later finishes.
        val holder = binder.onCreateViewHolder(LayoutInflater.from(activity), FrameLayout(activity))
        binder.onBindViewHolder(holder, Address("c1", "Hangzhou"))
        assertEquals("Hangzhou", (holder.itemView as TextView).text)
        holder.itemView.performClick()
        assertEquals("c1", returnedCity(activity)?.id)
    }

    @Test
    fun cityRowReturnsItsAddressAndHeaderShowsItsTitle() {
        val activity = activity()
        val inflater = LayoutInflater.from(activity)
        val city = CityItemViewHolder(HhSfcLayoutCityItemViewBinding.inflate(inflater, null, false))
        city.bind(item(CityItem(Address("c2", "Suzhou"))), 0)
        assertEquals("Suzhou", (city.itemView as TextView).text)

        val header = CityHeaderViewHolder(HhSfcLayoutCityHeaderViewBinding.inflate(inflater, null, false))
        header.bind(item(CityHeaderItem("Nearby")), 0)
        assertEquals("Nearby", (header.itemView as TextView).text)
        // Given a city item instead of a header, the header shows empty text rather than failing.
        header.bind(item(CityItem(null)), 1)
        assertEquals("", (header.itemView as TextView).text.toString())

        // The city row, inflated with no parent, still finishes the activity whose inflater
        // created it.
        city.itemView.performClick()
        assertEquals("c2", returnedCity(activity)?.id)
    }
}

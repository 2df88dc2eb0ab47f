/*
 * Exercises the SFC order list with the store marked signed, so the launcher lands on
 * MatchOrderListFragment. Each test starts once the RecyclerView holds more than two rows: a
 * banner at 0, the platform rules at 1 and passenger cards from 2. The tests follow banner clicks
 * into a web page or mini-app, card taps into the pre-travel detail, and invitations into the
 * travel page or a reload. They also follow the two filter buttons as they narrow the view model's
 * cards. cards() reads the view model rather than the views, so waits end when the data has
 * changed, not the layout.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.miniapp.MiniAppEngine
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.invite.OnInviteResultListener
import com.didi.sdk.business.core.sfc.api.invite.OrderInviteManagerImpl
import com.didi.sdk.business.core.sfc.awaitMain
import com.didi.sdk.business.core.sfc.find
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent
import com.didi.sdk.business.core.sfc.home.view.component.HomePlatformRulesView
import com.didi.sdk.business.core.sfc.home.view.holder.BannerHolder
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.app.LauncherActivity
import com.peltelin.driver.stub.StubServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MatchOrderListFragmentTest {
    private val server = StubServer()
    private lateinit var fragment: MatchOrderListFragment

    /**
     * The RecyclerView is the root's second child; the parameter lets the launch wait inspect a
     * fragment before it is stored.
     */
    private fun list(shown: MatchOrderListFragment = fragment) = (shown.requireView() as ViewGroup).getChildAt(1) as RecyclerView

    private fun cards() = fragment.viewModel.items.value.orEmpty().filterIsInstance<SFCOrderResponse.PassengerCard>().map { it.oid }

    /**
     * Each call removes the intent it returns, so two starts need two calls.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Before
    fun launch() {
        server.start()
        server.store().getAsJsonObject("sfc_home").addProperty("signed", true)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        awaitMain {
            val shown = activity.supportFragmentManager.findFragmentById(com.peltelin.driver.R.id.home_container)
            shown is MatchOrderListFragment && list(shown).childCount > 2
        }
        fragment = activity.supportFragmentManager.findFragmentById(com.peltelin.driver.R.id.home_container) as MatchOrderListFragment
    }

    @After
    fun stop() = server.stop()

    @Test
    fun bannerAndRulesCardsOpenTheirActivities() {
        // Row 1 is the rules view itself rather than a wrapper, and it must have four children.
        val rules = list().getChildAt(1) as HomePlatformRulesView
        assertEquals(4, rules.childCount)
        val banner = list().getChildViewHolder(list().getChildAt(0)) as BannerHolder.ViewHolder
        click(banner, "h5", "https://api.driver.example/a.html")
        assertEquals("https://api.driver.example/a.html", nextStarted().dataString)
        click(banner, "applets", "mini-1")
        assertEquals("mini-1", MiniAppEngine.opened().last())
    }

    private fun click(banner: BannerHolder.ViewHolder, type: String, url: String) {
        // Moves the main looper clock one second forward before every banner click, so
        // back-to-back clicks in one test are a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The click is driven through the holder's callback at position 0 instead of through the
        // banner view.
        banner.OnBannerClick(SFCActResponse.ActivityItem(type, url, null, null), 0)
    }

    @Test
    fun tappingACardChecksItThenOpensItsDetailOrReloads() {
        // Captured before the tap so its title and link can be compared with the detail bundle.
        val card = fragment.viewModel.items.value!!.filterIsInstance<SFCOrderResponse.PassengerCard>().first()
        list().getChildAt(2).performClick()
        awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val detail = nextStarted().getBundleExtra(SFCTravelPreConstants.PARAMS_TRAVEL_BEFORE_DETAIL)!!
        assertEquals(card.title, detail.getString("title"))
        assertEquals(card.link?.url, detail.getString("url"))

        // Marks the store's second card as invited; after the reload that card is gone, leaving o1
        // and o3.
        server.store().getAsJsonObject("sfc_orders").getAsJsonArray("cards")[1].asJsonObject.addProperty("invited", "t-x")
        // Invoking the card callback with false makes the fragment fetch the list again.
        PassengerCardCallback(fragment, card).invoke(false)
        awaitMain { cards() == listOf("o1", "o3") }
    }

    @Test
    fun inviteOpensTheTravelWithThePositionAndAFailedInviteReloads() {
        val told = mutableListOf<String>()
        val listener = object : OnInviteResultListener {
            override fun onInviteError() = Unit.also { told += "error" }
            override fun onInviteFinish() = Unit.also { told += "finish" }
        }
        OrderInviteManagerImpl.registerInviteResultListener(listener)
        val row = list().getChildAt(2)
        // The first invite finishes and opens SFCTravelBeforeDetailActivity with travel id t-o1
        // and the row's adapter position 2.
        row.find<View>(R.id.cardInvite).performClick()
        awaitMain { told.isNotEmpty() }
        val travel = nextStarted()
        assertEquals(SFCTravelBeforeDetailActivity::class.java.name, travel.component?.className)
        assertEquals("t-o1", travel.getStringExtra(SFCTravelPreConstants.PARAMS_TRAVEL_ID))
        assertEquals(2, travel.getIntExtra("param_sfc_match_order_list_position", -1))

        // A second invite on the same row reports an error, and the list reloads without o1.
        row.find<View>(R.id.cardInvite).performClick()
        awaitMain { told.size == 2 && cards() == listOf("o2", "o3") }
        assertEquals(listOf("finish", "error"), told)
        OrderInviteManagerImpl.unregisterInviteResultListener(listener)
    }

    @Test
    fun filtersNarrowTheListAndScrollItToTheTop() {
        val goTop = mutableListOf<GoTopEvent>()
        val subscriber = object {
            @Subscribe
            fun on(event: GoTopEvent) = goTop.add(event)
        }
        EventBus.getDefault().register(subscriber)
        // The GoTopEvent is posted during the click itself, since the subscriber is removed right
        // after and still counts one.
        fragment.childFilterItem!!.performClick()
        EventBus.getDefault().unregister(subscriber)
        assertEquals(1, goTop.size)
        // Two picks on the latest dialog set the child filter, which yields the single card o2,
        // the label Old Market, a selected button and an hh_sfc_filter_content_ck event carrying
        // the choice.
        pick(0)
        pick(1)
        awaitMain { cards() == listOf("o2") }
        assertEquals("Old Market", fragment.childFilterItem!!.text)
        assertTrue(fragment.childFilterItem!!.isSelected)
        val tracked = Omega.getRecentEvents().last()
        assertEquals("hh_sfc_filter_content_ck", tracked.eventId)
        assertEquals("Old Market", tracked.attrs["content"])

        // County item 1 leaves no cards and relabels the button East County.
        fragment.countyFilterItem!!.performClick()
        pick(1)
        awaitMain { cards().isEmpty() }
        assertEquals("East County", fragment.countyFilterItem!!.text)
        // Item 0 clears the county choice: o2 returns under the child filter alone, and the county
        // button is no longer selected.
        fragment.countyFilterItem!!.performClick()
        pick(0)
        awaitMain { cards() == listOf("o2") }
        assertEquals(false, fragment.countyFilterItem!!.isSelected)
    }

    /**
     * Clicks an entry of whichever alert dialog was shown last.
     */
    private fun pick(item: Int) = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
}

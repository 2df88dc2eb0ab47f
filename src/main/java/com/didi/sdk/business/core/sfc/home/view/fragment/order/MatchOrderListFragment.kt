/*
 * Builds the match-order screen in code: a filter bar over a RecyclerView fed by
 * MatchOrderListViewModel's items. Each time the view is created, the fragment subscribes to the
 * items, EventBus and the invite manager, then asks the view model to reload. Destroying the view
 * undoes those subscriptions. The filter items open the area and county dialogs with the lists
 * from the last successful load. Card taps and invite buttons come back through openCard and
 * invite.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.invite.OrderInviteManager
import com.didi.sdk.business.core.sfc.api.invite.OrderInviteManagerImpl
import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.home.view.holder.BannerHolder
import com.didi.sdk.business.core.sfc.home.view.holder.HomePlatformRulesHolder
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** The SFC home's list of passengers that match the driver, with the business-area and county filters. */
class MatchOrderListFragment : Fragment() {

    /**
     * Built lazily on first access by a ViewModelProvider with NewInstanceFactory, which needs
     * MatchOrderListViewModel's no-argument constructor.
     */
    val viewModel: MatchOrderListViewModel by lazy {
        ViewModelProvider(ViewModelStoreProvider(FragmentOwnerProvider(this))(), ViewModelProvider.NewInstanceFactory())
            .get(MatchOrderListViewModel::class.java)
    }

    /**
     * Kept so that updateFilterState and handlePickItem can change the items' selected state and
     * text; SFCFilterLayout colors a selected item.
     */
    var childFilterItem: TextView? = null
    var countyFilterItem: TextView? = null

    private val inviteManager: OrderInviteManager = OrderInviteManagerImpl
    private val inviteResultHandler = InviteResultHandler(this)
    private val adapter = MultiTypeAdapter()
    private var list: RecyclerView? = null
    /**
     * The last county pick, passed back as the checked item the next time the dialog opens.
     * SFCSimpleListDialog matches it by text.
     */
    private var countyPick: SFCSimpleListDialog.PickItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val filter = SFCFilterLayout(context)
        filter.onItemClickListener = FilterClickListener()
        // The dialog reads viewModel.areas when tapped, so before the first successful load it
        // shows an empty list.
        childFilterItem = filter.addItem(getString(R.string.hh_sfc_filter_area)) {
            SFCBusinessAreaDialog(context, viewModel.areas, BusinessAreaChangedListener(this)).show()
        }
        countyFilterItem = filter.addItem(getString(R.string.hh_sfc_filter_county)) {
            // The first entry carries no value and stands for every county. Counties [A, B] give
            // the rows All, A, B.
            val items = listOf(SFCSimpleListDialog.PickItem(getString(R.string.hh_sfc_filter_all), null)) +
                viewModel.counties.map { SFCSimpleListDialog.PickItem(it.name, it) }
            SFCSimpleListDialog(context, getString(R.string.hh_sfc_filter_county), items, countyPick, PickItemChangedListener(this)).show()
        }
        // Each class the view model puts in items has a binder registered here.
        adapter.register(ListType.Banner::class.java, BannerHolder())
        adapter.register(ListType.PlatformRules::class.java, HomePlatformRulesHolder())
        adapter.register(SFCOrderResponse.PassengerCard::class.java, PassengerCardBinder(this))
        val recycler = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MatchOrderListFragment.adapter
        }
        list = recycler
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(context.getColor(R.color.hh_sfc_page_bg))
            addView(filter, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Height 0 with weight 1 makes the list take all the height left under the filter bar.
            addView(recycler, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner drops the observer when the view goes, and each new
        // view observes again. The whole list is rebound on every change.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        // Registered here and unregistered in onDestroyView, so the subscription follows the view
        // rather than the fragment.
        EventBus.getDefault().register(this)
        inviteManager.registerInviteResultListener(inviteResultHandler)
        // Reloads each time a view is created, using the area and county the view model still
        // holds.
        viewModel.refreshList()
    }

    override fun onDestroyView() {
        // An invite already sent still notifies this handler, because OrderInviteManagerImpl
        // snapshots its listeners when the invite is sent.
        inviteManager.unregisterInviteResultListener(inviteResultHandler)
        EventBus.getDefault().unregister(this)
        // Clearing list makes onGoTop do nothing once the view is gone.
        list = null
        super.onDestroyView()
    }

    @Subscribe
    fun onGoTop(event: GoTopEvent) {
        // scrollToPosition jumps without animation to the first row, which is the banner when
        // there is one.
        list?.scrollToPosition(0)
    }

    fun updateFilterState() {
        // An item shows as selected exactly when the view model holds that filter.
        childFilterItem?.isSelected = viewModel.childArea != null
        countyFilterItem?.isSelected = viewModel.county != null
    }

    fun buildTrackParams(type: String, content: String?): Map<String, Any?> = mapOf("type" to type, "content" to content)

    /** Remembers the pick; a pick that is no county ("All") clears the county filter. */
    fun handlePickItem(item: SFCSimpleListDialog.PickItem) {
        // The pick is stored even when it is a county, so the dialog reopens with it checked.
        countyPick = item
        if (item.value is Address) return
        viewModel.setSelectedAddress(null)
        countyFilterItem?.text = getString(R.string.hh_sfc_filter_county)
        updateFilterState()
        // The reload uses the cleared county and whatever area is still set.
        viewModel.refreshList()
    }

    fun openCard(card: SFCOrderResponse.PassengerCard) {
        // checkCard hands PassengerCardCallback true only for a successful answer with errno 0.
        viewModel.checkCard(card.oid, PassengerCardCallback(this, card))
    }

    fun invite(card: SFCOrderResponse.PassengerCard, position: Int) {
        // PositionExtraApplier becomes the InviteParam's intentApplier. OrderInviteManagerImpl
        // passes it on to SFCTravelBeforeDetailActivity.start, which applies it to the intent
        // last.
        inviteManager.inviteAndJumpTravelDetail(InviteParam(card.oid, PositionExtraApplier(position)))
    }
}

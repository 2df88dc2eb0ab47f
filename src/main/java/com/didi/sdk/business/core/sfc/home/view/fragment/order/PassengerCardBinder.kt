/*
 * Binds each passenger card row of the match-order list and routes its taps to the fragment that
 * created this binder. A tap on the whole card goes to openCard, and the invite button goes to
 * invite with the row's position.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import me.drakeet.multitype.ItemViewBinder

/** A passenger card of the match-order list: a tap opens it, its button invites the passenger. */
class PassengerCardBinder(
    private val fragment: MatchOrderListFragment
) : ItemViewBinder<SFCOrderResponse.PassengerCard, PassengerCardBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.hh_sfc_layout_passenger_card, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: SFCOrderResponse.PassengerCard) {
        holder.title.text = item.title
        holder.desc.text = item.desc
        // Listeners are set again on every bind because holders are recycled, and each listener
        // captures the item bound now.
        holder.itemView.setOnClickListener { fragment.openCard(item) }
        // getPosition runs at click time, so it gives the holder's position at that moment, not at
        // bind time.
        holder.invite.setOnClickListener { fragment.invite(item, getPosition(holder)) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails when the holder is created if the card layout lacks one of these ids.
         */
        val title: TextView = view.findViewById(R.id.cardTitle)!!
        val desc: TextView = view.findViewById(R.id.cardDesc)!!
        val invite: TextView = view.findViewById(R.id.cardInvite)!!
    }
}

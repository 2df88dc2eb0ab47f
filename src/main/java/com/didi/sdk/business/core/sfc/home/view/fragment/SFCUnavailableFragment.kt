/*
 * Shows an unavailable-state screen whose text comes from the home container's shared
 * unavailableInfo live data, and moves its content down by the title bar height that the container
 * reports. The fragment registers itself as a container listener in onViewCreated and unregisters
 * in onDestroyView, so the registration lasts as long as the view.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.UnavailableInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment : Fragment(), IHomeContainerListener {

    /**
     * The binding is inflated lazily, once per fragment instance, from the fragment's own
     * layoutInflater, so later calls to onCreateView return this same root.
     */
    private val binding: HhSfcFragmentUnavailableBinding by lazy {
        HhSfcFragmentUnavailableBinding.inflate(layoutInflater)
    }

    companion object {

        fun newInstance(): Fragment {
            return SFCUnavailableFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initData()
    }

    override fun onDestroyView() {
        HomeContainerManager.getInstance().unregister(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.getInstance().register(this)
    }

    private fun initData() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime; a null model or
        // detail sets null text, while the icon and hidden divider are applied on every update.
        HomeContainerManager.getInstance().unavailableInfo.observe(viewLifecycleOwner) { model: UnavailableInfo? ->
            // 绑定数据
            binding.content.image.setImageResource(R.drawable.hh_sfc_icon_empty)
            binding.content.text.text = model?.detail?.text
            binding.content.divider.visibility = View.GONE
        }
    }

    override fun onTitleBarHeightChanged(height: Int) {
        // Push the content below the title bar by its height
        val container = binding.container
        val params = binding.container.layoutParams as? ViewGroup.MarginLayoutParams
        // Reassigning layoutParams, rather than only changing topMargin, makes the view request a
        // new layout so the margin takes effect.
        container.layoutParams = params?.apply {
            topMargin = height
        }
    }

}

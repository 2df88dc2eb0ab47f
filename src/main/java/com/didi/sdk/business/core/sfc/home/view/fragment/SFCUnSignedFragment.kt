/*
 * Shows the sign-up screen for users who have not yet signed the agreement. It has a background
 * sized from the screen height, an image, a highlighted agreement title, a consent check icon and
 * a submit button. onViewCreated sizes the background, registers with HomeContainerManager and
 * wires the clicks, then observes the sign-info LiveData, whose updates fill the views and store
 * the agreement info. Submit turns the stored info and the consent flag into protocol params for
 * ProtocolServiceHolder, and a successful sign is reported back to HomeContainerManager.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.PrivacyProtocolServiceProvider
import com.didi.sdk.business.api.ProtocolServiceHolder
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnsignedBinding
import com.didi.sdk.tools.utils.HighlightUtil
import com.didi.sdk.tools.utils.ktx.getAppContext
import com.didi.sdk.tools.utils.ktx.getColor
import com.didi.sdk.tools.utils.ktx.getScreenHeight

class SFCUnSignedFragment : Fragment(), IHomeContainerListener {
    /**
     * Lazy, so one binding exists per fragment instance and onCreateView returns that same root
     * every time; the inflater argument is not used.
     */
    private val binding by lazy {
        HhSfcFragmentUnsignedBinding.inflate(layoutInflater)
    }

    /**
     * Flipped only by the check icon and kept across data updates; it is sent as isAgreed even
     * when false.
     */
    private var isAgreePolicy = false
    /**
     * Stays null until the LiveData delivers info that contains a signAgreementInfo; while it is
     * null, submit only shows a failure toast.
     */
    private var signAgreementInfo: SFCInfo.SignAgreementInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()
        OmegaTracker.getInstance().trackEvent("hh_sfc_recuit_pg_sw")
    }

    override fun onDestroyView() {
        // Unregistering here stops title-bar callbacks from reaching the binding after the view is
        // gone.
        HomeContainerManager.getInstance().removeListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.getInstance().addListener(this)
        binding.checkIcon.setOnClickListener {
            isAgreePolicy = !isAgreePolicy
            updateCheckAgreeBtn()
        }
        binding.submitBtn.setOnClickListener {
            OmegaTracker.getInstance().trackEvent("hh_sfc_recuit_submit_ck")
            if (signAgreementInfo == null) {
                ToastHelper.getInstance()
                    .showToast(com.didi.sdk.business.core.sfc.R.string.hh_sfc_get_agreement_fail_tip)
            } else {
                PrivacyProtocolServiceProvider.ProtocolParams().apply {
                    isAgreed = isAgreePolicy
                    // If agreementDetail is null, the agreement fields keep their defaults, but
                    // the sign URL, id and type are still copied.
                    signAgreementInfo?.let { signAgreementInfo ->
                        signAgreementInfo.agreementDetail?.let {
                            agreementName = it.name
                            agreementTitle = it.title
                            agreementSubtitle = it.subtitle
                            agreementDesc = it.desc
                            agreementUrl = it.url
                        }
                        signUrl = signAgreementInfo.url
                        signId = signAgreementInfo.signId
                        signType = signAgreementInfo.signType
                    }
                }.also {
                    ProtocolServiceHolder.getInstance()
                        .showPrivacyProtocol(it, PrivacyCallback())
                }
            }
        }
    }

    private fun initData() {
        HomeContainerManager.getInstance().getSignInfoLiveData()
            .observe(viewLifecycleOwner, this::bindAgreementInfo)
    }

    private fun initView() {
        // Background height follows the screen height scaled by the artwork's proportions
        val imageHeight =
            (getScreenHeight() * 1.0f * 958 / 650 * 444 / 1104).toInt()
        // These fresh params replace the view's existing ones, so the width matches the parent and
        // the height is fixed at imageHeight.
        val layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.height = imageHeight
        binding.bgView.layoutParams = layoutParams
    }

    private fun bindAgreementInfo(sfcInfo: SFCInfo?) {
        // A null update clears the stored info, which sends submit back to the toast branch.
        signAgreementInfo = sfcInfo?.signAgreementInfo
        binding.nivImg.setImageUrl(sfcInfo?.signAgreementInfo?.imageUrl)
        binding.tvProtocolText.text =
            HighlightUtil.highlight(
                sfcInfo?.signAgreementInfo?.title,
                getColor(com.didi.sdk.business.core.sfc.R.color.color_1586F0)
            )
        binding.submitBtn.text = sfcInfo?.signAgreementInfo?.buttonText
        // The listener is replaced on each update and opens the URL from the sfcInfo of that
        // update, only when the URL is not empty.
        binding.tvProtocolText.setOnClickListener {
            if (!HighlightUtil.isEmpty(sfcInfo?.signAgreementInfo?.url)) {
                SchemeRouter.getInstance()
                    .openScheme(getAppContext(), sfcInfo?.signAgreementInfo?.url ?: "")
            }
        }
        // Redraws the check icon from the consent flag, which the update does not reset.
        updateCheckAgreeBtn()
    }

    private fun updateCheckAgreeBtn() {
        binding.checkIcon.setImageResource(
            if (isAgreePolicy) com.didi.sdk.business.core.sfc.R.drawable.hh_sfc_icon_check_selected
            else com.didi.sdk.business.core.sfc.R.drawable.hh_sfc_icon_check_unselected
        )
    }

    override fun onTitleBarHeightChanged(height: Int) {
        binding.scrollView.run {
            // The title bar height becomes the top margin, so the scrolling content starts below
            // the bar.
            val lp = (this.layoutParams as? ViewGroup.MarginLayoutParams)
            lp?.topMargin = height
            layoutParams = lp
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return SFCUnSignedFragment()
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the fragment; only a successful sign
     * triggers any action.
     */
    private class PrivacyCallback :
        PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback {
        override fun onDialogShown() {
        }

        override fun onSignSucceed() {
            HomeContainerManager.getInstance().onSignFinished()
        }

        override fun onSignFailed() {
        }

        override fun onRefused() {
        }
    }
}

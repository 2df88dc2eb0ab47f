/*
 * Shows a full-screen guide dialog fragment with one acknowledge button and notifies a
 * caller-supplied listener when that button is pressed. The view binding is created when the
 * fragment is constructed. onCreateView then applies the dialog configuration, shifts content
 * below the status bar and wires the button before returning the bound root. The companion show
 * method builds an instance and hands it to DialogManager with the top activity's fragment
 * manager.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeSfcLayoutGuideDialogBinding
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.utils.StatusBarUtil
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.statusBarHeight
import com.didi.sdk.tools.widgets.kfdialog.SimpleBaseDialogFragment
import com.didi.sdk.tools.widgets.kfdialog.SimpleBaseDialogFragment.DialogConfig

class SFCGuideDialog(private val listener: OnOperateListener) : SimpleBaseDialogFragment() {
    /**
     * Inflated once at construction from the application context rather than the inflater given to
     * onCreateView, so each instance owns a single view tree.
     */
    private val binding = HhHomeSfcLayoutGuideDialogBinding.inflate(LayoutInflater.from(appContext()))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initView()
        initListener()
        return binding.root
    }

    private fun initView() {
        StatusBarUtil.setStatusBarColor(dialog?.window, R.color.transparent, true)
        val config = DialogConfig.build {
            // Back presses and outside taps cannot close the dialog, leaving the button as the
            // dismiss path wired in this class.
            isCancelable = false
            isCanceledOnTouchOutside = false
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            dialogDirection = DialogConfig.DialogDirection.CENTER
        }
        this.setConfig(config)

        // Push the content below the status bar if it was laid out underneath it
        binding.flContainer.post {
            // Runs after posting so the container has been laid out and its on-screen position is
            // known.
            val offset = IntArray(2)

            binding.flContainer.getLocationOnScreen(offset)
            offset.getOrNull(1)?.let {
                // Index 1 is the top edge in screen pixels; a top of 0 with a 60 px status bar
                // gives a topMargin of 60.
                if (it < statusBarHeight()) {
                    binding.flContainer.layoutParams = (binding.flContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        topMargin =  statusBarHeight() - it
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding.btnKnown.setOnClickListener {
            // The listener is notified before the dialog is dismissed.
            listener.onClickIKnown()
            dismiss()
        }
    }

    interface OnOperateListener {
        fun onClickIKnown()
    }

    companion object {
        fun show(listener: OnOperateListener) {
            // When there is no top activity, a null fragment manager is passed on to
            // DialogManager.
            val activity: FragmentActivity? = BusinessContext.getInstance().topActivity
            SFCGuideDialog(listener).run {
                DialogManager.getInstance().show(
                    activity?.supportFragmentManager, this, 0
                )
            }
        }
    }
}

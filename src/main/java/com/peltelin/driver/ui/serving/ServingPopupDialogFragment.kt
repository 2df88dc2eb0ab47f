/*
 * Shows a full-screen translucent dialog that hosts a web view fragment built from one
 * recommendation data object. startFragment stores the data in the dialog's arguments and shows it
 * on the current fragment activity. onCreateView reads the data back, places a
 * ServingPopupWebViewFragment in the serving_dialog container and links its close event to
 * dismissal. The host activity's screen brightness is set to full while the view exists and reset
 * in onDestroyView.
 */
package com.peltelin.driver.ui.serving

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.ActivityServiceProvider
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.util.DialogTracker

class ServingPopupDialogFragment : DialogFragment() {
    companion object {
        @JvmStatic
        fun startFragment(data: RecommendPsgResponse.Data) {
            val activity = ActivityServiceProvider.getInstance().getCurrentFragmentActivity()
            // If there is no current fragment activity, nothing is shown and the data is dropped.
            activity?.let {
                val dialog = ServingPopupDialogFragment()
                // Each dialog keeps this call's data in its own arguments, which onCreateView
                // reads.
                dialog.arguments = Bundle().apply { putSerializable(ServingPopupWebViewFragment.KEY_DATA, data) }
                dialog.show(activity.supportFragmentManager, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.hh_serving_dialog_layout, container, false)
        // Sizing the window to match parent makes the translucent dialog cover the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        childFragmentManager.beginTransaction().let {
            // requireArguments throws if the dialog has no arguments, so the dialog must be
            // created through startFragment, which sets the data under KEY_DATA.
            val dialogWebView = ServingPopupWebViewFragment(requireArguments().getSerializable(ServingPopupWebViewFragment.KEY_DATA) as RecommendPsgResponse.Data,
                object : ServingPopupWebViewFragment.DialogEventListener {
                    override fun onClose() {
                        DialogTracker.onPopupClosed()
                        // Allowing state loss lets the close event dismiss the dialog without
                        // throwing even after the activity has saved its state.
                        dismissSelf()
                    }
                })
            it.replace(R.id.serving_dialog, dialogWebView)
            it.commit()
        }
        // 弹窗显示时将屏幕亮度调到最大
        setBrightnessMax(activity, true)
        return view
    }

    override fun onDestroyView() {
        // 弹窗关闭时恢复屏幕亮度
        setBrightnessMax(activity, false)
        super.onDestroyView()
    }

    private fun setBrightnessMax(activity: Activity?, isMax: Boolean) {
        val lp = activity?.getWindow()?.getAttributes()
        if (lp != null) {
            lp.screenBrightness = if (isMax) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }
        // The attributes must be assigned back to the window for the brightness change to take
        // effect, and nothing happens when the activity is null.
        activity?.window?.attributes = lp
    }

    fun dismissSelf() {
        this.dismissAllowingStateLoss()
    }
}

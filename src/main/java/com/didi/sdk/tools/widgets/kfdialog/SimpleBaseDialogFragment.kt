/*
 * Applies a DialogConfig to the dialog window each time the fragment starts, and remembers view
 * lookups by resource id. A caller builds a config with the Builder or the companion build lambda
 * and passes it to setConfig. On start, the config sets back-key handling, dim, animation,
 * gravity, size, background and cancel rules. findCachedView fills the lookup cache on demand, and
 * onDestroyView empties it, so stored views are dropped along with their hierarchy.
 */
package com.didi.sdk.tools.widgets.kfdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.annotation.IntDef
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.didi.sdk.tools.widgets.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 父类，负责弹窗配置和viewCache管理
 *
 */
open class SimpleBaseDialogFragment : BaseDialogFragment() {

    /**
     * Maps a resource id to the view found for it. Only non-null results are stored, so an id that
     * is not found is searched for again on each call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Used until setConfig is called: bottom, full width, 0.4 dim, cancelable, no outside-touch cancel.
     */
    private var config: DialogConfig = DialogConfig.Builder().build()

    /**
     * Read only in onStart, so a config set after the dialog has started takes effect the next
     * time it starts.
     */
    fun setConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog exists, so the no-title style and KfDialog theme
        // apply when it is built.
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back is reported on key up only, and the listener's result decides whether the event
            // is consumed. With no listener, false is returned and the dialog handles the key
            // itself.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    this@SimpleBaseDialogFragment.config.backListener?.invoke() ?: false
                } else {
                    false
                }
            }
            window?.apply {
                attributes = attributes?.apply {
                    dimAmount = config.dimAmount
                    // OR keeps any existing window flags and adds dimming, without which dimAmount
                    // has no visible effect.
                    flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    // Any direction other than CENTER, including an unlisted int, gets the bottom
                    // animation and bottom gravity.
                    windowAnimations = when (config.dialogDirection) {
                        DialogConfig.DialogDirection.CENTER ->
                            R.style.HHCommonCenterNoticeDialogAnimStyle
                        else ->
                            R.style.HHCommonBottomDialogAnimStyle
                    }
                    gravity = when (config.dialogDirection) {
                        DialogConfig.DialogDirection.CENTER -> Gravity.CENTER
                        else -> Gravity.BOTTOM
                    }
                    // Builder defaults to MATCH_PARENT wide and WRAP_CONTENT high.
                    width = config.width
                    height = config.height
                }
                // A transparent window background leaves only the content view's own background
                // visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
            setCancelable(config.isCancelable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun findCachedView(resId: Int): View? {
        // A cache hit returns at once. Otherwise the current view is searched and a found view is
        // stored. Returns null, caching nothing, when there is no view yet or the id is absent.
        return viewCache[resId] ?: view?.findViewById<View>(resId)?.also {
            viewCache[resId] = it
        }
    }

    open fun clearViews() {
        viewCache.clear()
    }

    /**
     * Immutable settings; the private constructor means instances come only from Builder.build.
     */
    open class DialogConfig private constructor(
        val dimAmount: Float,
        val isCanceledOnTouchOutside: Boolean,
        val isCancelable: Boolean,
        @DialogDirection val dialogDirection: Int,
        val width: Int,
        val height: Int,
        val backListener: (() -> Boolean)?
    ) {

        @MustBeDocumented
        @Retention(AnnotationRetention.SOURCE)
        @Target(
            AnnotationTarget.FUNCTION, AnnotationTarget.FIELD,
            AnnotationTarget.VALUE_PARAMETER
        )
        @IntDef(DialogDirection.BOTTOM, DialogDirection.CENTER)
        annotation class DialogDirection {

            companion object {

                const val BOTTOM = 1

                const val CENTER = 2
            }
        }

        class Builder {

            var dimAmount: Float = 0.4f

            var isCanceledOnTouchOutside: Boolean = false

            var isCancelable: Boolean = true

            @DialogDirection
            var dialogDirection: Int = DialogDirection.BOTTOM

            var width: Int = WindowManager.LayoutParams.MATCH_PARENT

            var height: Int = WindowManager.LayoutParams.WRAP_CONTENT

            var backListener: (() -> Boolean)? = null

            fun build(): DialogConfig = DialogConfig(
                dimAmount, isCanceledOnTouchOutside, isCancelable,
                dialogDirection, width, height, backListener
            )
        }

        companion object {

            /**
             * Lets callers write DialogConfig.build { dialogDirection = DialogDirection.CENTER;
             * dimAmount = 0.6f }, with every unset field keeping its Builder default.
             */
            inline fun build(block: Builder.() -> Unit) = Builder().also(block).build()
        }
    }
}

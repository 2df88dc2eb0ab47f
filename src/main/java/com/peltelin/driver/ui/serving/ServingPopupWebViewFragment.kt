/*
 * Shows a popup whose body is a web page inside a card sized from the response data, with a
 * gradient close button and an optional source label. The popup data travels in the fragment
 * arguments under KEY_DATA, and onCreate rewrites those arguments with web view settings and the
 * page URL before the base class's onCreate runs. Layout and styling happen in onViewCreated. The
 * page callbacks then either swap the loading image for the web layout or report a close. Closing
 * is passed to the DialogEventListener given to the secondary constructor.
 */
package com.peltelin.driver.ui.serving

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.didi.sdk.business.core.home.util.HomeUtil
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.didi.sdk.foundation.tools.DrawableUtils
import com.didi.sdk.tools.utils.TextUtils
import com.didi.sdk.tools.utils.ktx.dpToPx
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

/*
 serving 上的 popup弹框组件渲染 是读取 接口 的
  对应的数据模型 RecommendPsgResponse
 */
open class ServingPopupWebViewFragment() : HybridFragment() {

    /** Kept in the arguments, so a fragment the fragment manager restores has it too. */
    private val data get() = requireArguments().getSerializable(KEY_DATA) as RecommendPsgResponse.Data
    /**
     * Held only in memory, so an instance made by the no-argument constructor has no listener, and
     * both onClose calls then do nothing.
     */
    private var eventListener: DialogEventListener? = null

    constructor(data: RecommendPsgResponse.Data, eventListener: DialogEventListener) : this() {
        arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        this.eventListener = eventListener
    }

    private lateinit var ivLoading: ImageView
    private lateinit var tvPopupSource: KfTextView
    private lateinit var layoutWebView: FrameLayout
    private lateinit var tvClose: KfTextView


    override fun onCreate(savedInstanceState: Bundle?) {
        // A new bundle replaces the constructor's arguments, so KEY_DATA is put back; without it,
        // the data getter would fail on every later read.
        val bundle = Bundle()
        bundle.putBoolean("webview_has_title_bar",false)
        bundle.putBoolean("webview_has_go_back",false)
        bundle.putString("webview_url", data.url)
        bundle.putSerializable(KEY_DATA, data)
        arguments = bundle
        // Runs after the arguments are replaced, so the base class's onCreate already sees these
        // entries.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hh_serving_fragment_popup_h5, container, false)
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)
        tvClose = view.findViewById(R.id.iv_close)
        tvPopupSource = view.findViewById(R.id.tv_popup_source)

        // 设置尺寸大小,长度占屏幕宽度为80%,高度按数据中的比例计算
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Width is 80% of the screen and height is width times heightRatio, e.g. 1080 px gives 864
        // px wide, and a ratio of 1.25 gives 1080 px high.
        val dialogWidth = (screenWidth * 0.8f).toInt()
        val webContainer = view.findViewById<CardView>(R.id.web_container)
        webContainer.layoutParams.apply {
            width = dialogWidth
            height = (dialogWidth * data.heightRatio).toInt()
        }
        webContainer.requestLayout()

        // 渐变色背景
        val gradientDrawable = GradientDrawable()
        // Missing or unparsable colours fall back to white, and all four corners share the 21 dp
        // radius.
        tvClose.background = DrawableUtils.applyGradient(
            gradientDrawable,
            DrawableUtils.parseColor(data.styleInfo?.startColor, R.color.color_FFFFFF),
            DrawableUtils.parseColor(data.styleInfo?.endColor, R.color.color_FFFFFF),
            GradientDrawable.Orientation.LEFT_RIGHT,
            dpRadius.dpToPx(),
            dpRadius.dpToPx(),
            dpRadius.dpToPx(),
            dpRadius.dpToPx()
        )

        // 关闭按钮
        val closeText = if (TextUtils.isEmpty(data.styleInfo?.closeText)) {
            getString(R.string.hh_serving_popup_dialog_close)
        } else {
            data.styleInfo?.closeText
        }
        tvClose.text = closeText
        // 颜色
        tvClose.setTextColor(DrawableUtils.parseColor(data.styleInfo?.closeTextColor, R.color.color_000000))
        tvClose.setOnClickListener{
            eventListener?.onClose()
        }


        // 弹窗来源
        val popupSource = HomeUtil.getPopupSource("")
        // The label is hidden when the source text is empty.
        if (popupSource.isEmpty()) {
            tvPopupSource.visibility = View.GONE
        } else {
            tvPopupSource.visibility = View.VISIBLE
            tvPopupSource.text = popupSource
        }
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        // Shows the web layout and hides the loading image only once the page has finished
        // loading.
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    // 加载失败，关闭弹窗
    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        super.onReceiveError(url, errorCode, description)
        // A load error closes the popup rather than leaving an empty card.
        eventListener?.onClose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface DialogEventListener {
        fun onClose()
    }

    companion object {
        /**
         * Corner radius in dp, converted to pixels at each use.
         */
        private const val dpRadius = 21f
        /** The popup's data in the arguments, of this page and of its dialog. */
        const val KEY_DATA = "popup_data"
    }
}

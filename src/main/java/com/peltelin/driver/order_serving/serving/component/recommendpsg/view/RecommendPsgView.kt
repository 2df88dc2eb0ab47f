/*
 * Shows a recommended-passenger marker made of an icon, a styled content text and a styled button.
 * The content layout slides open and closes after a delay, and the device can optionally vibrate.
 * Each constructor inflates the same layout, binds the four child views and installs a click
 * listener. That listener forwards non-rapid taps to whatever presenter setPresenter last stored.
 * setRecommendInfo does the rest: it loads the icon, styles both texts through setStyle, plays the
 * open animation, schedules the close animation, and vibrates when the data asks for it.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.parseColor
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.ktx.dpToPx
import com.didi.sdk.tools.utils.UiThreadHandler
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter
import com.peltelin.driver.util.NetworkUtils

/**
 * 用户大头针
 */
@SuppressLint("Vibrate")
class RecommendPsgView : LinearLayout, IRecommendPsgView {

    private val mRecommendPsgIcon: NetImageView
    private val mRecommendPsgLayout: LinearLayout
    private val mRecommendPsgContent: KfTextView
    private val mRecommendPsgBtn: KfTextView

    /**
     * Nullable, so taps that arrive before setPresenter is called, or after it is given null, do
     * nothing.
     */
    private var mPresenter: RecommendPsgPresenter? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.hh_recommend_psg_view, this)
        mRecommendPsgIcon = findViewById(R.id.recommend_psg_icon)
        mRecommendPsgLayout = findViewById(R.id.recommend_content_layout)
        mRecommendPsgContent = findViewById(R.id.recommend_content)
        mRecommendPsgBtn = findViewById(R.id.recommend_btn)
        updateGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.hh_recommend_psg_view, this)
        mRecommendPsgIcon = findViewById(R.id.recommend_psg_icon)
        mRecommendPsgLayout = findViewById(R.id.recommend_content_layout)
        mRecommendPsgContent = findViewById(R.id.recommend_content)
        mRecommendPsgBtn = findViewById(R.id.recommend_btn)
        updateGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.hh_recommend_psg_view, this)
        mRecommendPsgIcon = findViewById(R.id.recommend_psg_icon)
        mRecommendPsgLayout = findViewById(R.id.recommend_content_layout)
        mRecommendPsgContent = findViewById(R.id.recommend_content)
        mRecommendPsgBtn = findViewById(R.id.recommend_btn)
        updateGlobalView()
    }
    
    /**
     * The listener sits on the whole view, so a tap anywhere on it counts. It reads mPresenter at
     * click time, which lets setPresenter be called any time after construction.
     */
    private fun updateGlobalView() {
        setOnClickListener { 
            //防止快速重复点击
            if (!ClickUtils.isFastClick()) {
                mPresenter?.onRecommendPsgClick()
            }
        }
    }
    
    override fun setViewVisible(visibleValue: Int) {
        visibility = visibleValue
    }
    
    override fun setPresenter(presenter: RecommendPsgPresenter?) {
        this.mPresenter = presenter
    }
    
    override fun setRecommendInfo(info: RecommendPsgResponse.Data) {
        //1、大头针icon赋值
        mRecommendPsgIcon.loadImage(info.iconUrl)
        
        //2、内容赋值
        if (info.contentStyle != null && info.buttonStyle != null) {
            // Both texts must be non-empty. Otherwise neither text is styled or animated, but the
            // icon is still loaded and the vibration check still runs.
            if (!StringUtil.isEmpty(info.contentStyle.text) &&
                !StringUtil.isEmpty(info.buttonStyle.text)) {

                //设置样式
                setStyle(info.contentStyle, mRecommendPsgContent, 0f)
                // The content text gets square corners (0f), while the button gets 15 dp converted
                // to pixels on all four corners.
                setStyle(info.buttonStyle, mRecommendPsgBtn, DP_RADIUS.dpToPx())

                val contentOpenAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.hh_serving_content_open_anim)
                val closeAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.hh_serving_content_close_anim)

                //开启展开动画
                var contentDismissTimer = info.contentShowSeconds
                // A non-positive duration falls back to 5 seconds. For example, contentShowSeconds
                // 0 closes after 5 * 1000 = 5000 ms, and 3 closes after 3000 ms.
                if (contentDismissTimer <= 0) {
                    contentDismissTimer = 5
                }
                mRecommendPsgLayout.startAnimation(contentOpenAnimation)
                // The close animation is posted to the UI thread with a delay in milliseconds.
                // Multiplying by the Long literal 1000L makes the whole product a Long.
                UiThreadHandler.postDelayed({
                    //收起动画
                    mRecommendPsgLayout.startAnimation(closeAnimation)
                }, contentDismissTimer * 1000L)
            }
        }
        
        //3、震动
        if (info.vibrateFlag == 1) {
            // Only a vibrateFlag of exactly 1 triggers vibration; any other value skips it.
            vibrate()
        }
    }
    
    /**
     * 应用样式配置
     */
    private fun setStyle(info: RecommendPsgResponse.StyleInfo?, tv: KfTextView, radius: Float) {
        // A null style leaves the text view untouched. Otherwise the background becomes a
        // left-to-right gradient from bgStartColor to bgEndColor, with the same radius on every
        // corner.
        info?.let {
            //设置背景
            tv.background = GradientDrawable().applyGradient(
                it.bgStartColor.parseColor(R.color.color_FFFFFF),
                it.bgEndColor.parseColor(R.color.color_FFFFFF), GradientDrawable.Orientation.LEFT_RIGHT,
                radius, radius, radius, radius
            )
            
            //设置文案
            tv.text = it.text
            
            //设置字体颜色
            tv.setTextColor(it.textColor.parseColor(R.color.color_000000))
        }
    }
    
    /**
     * 执行震动
     */
    private fun vibrate() {
        // API 31 (S) and above go through VibratorManager, while older releases use
        // VIBRATOR_SERVICE directly. Both paths vibrate for 1000 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.vibrateDevice(1000)
        } else {
            @Suppress("DEPRECATION")
            context.vibrateDeviceLegacy(1000)
        }
    }
    
    /**
     * Android 12+ 震动扩展
     * @param millseconds 震动时长(毫秒)
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun Context.vibrateDevice(millseconds: Long) {
        val vibratorManager =
            NetworkUtils.getSystemService(this, Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager

        val vibrator = vibratorManager.defaultVibrator
        // Vibration is requested only when the default vibrator reports that vibration hardware is
        // present.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(millseconds)
        }
    }

    /**
     * Android 11及以下 震动扩展
     * @param millseconds 震动时长(毫秒)
     */
    @Suppress("DEPRECATION")
    private fun Context.vibrateDeviceLegacy(millseconds: Long) {
        val vibratorService = NetworkUtils.getSystemService(this, Context.VIBRATOR_SERVICE) as Vibrator

        // 检查设备是否支持震动功能
        if (vibratorService.hasVibrator()) {
            // 启动震动
            vibratorService.vibrate(millseconds)
        }
    }
    
    /**
     * Returns the layout itself, so callers holding the IView attach this object directly.
     */
    override fun getView(): View {
        return this
    }
    
    companion object {
        /**
         * Given in dp; setRecommendInfo converts it to pixels with dpToPx before passing it to
         * setStyle.
         */
        private const val DP_RADIUS = 15f
    }
}

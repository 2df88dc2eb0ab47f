/*
 * Extension helpers that turn resource ids and numbers into strings, colors, drawables, pixel
 * sizes and inflated views, all resolved against the application context from SpiDepsApi, plus
 * shortcuts for getting ViewModels. Because the extensions are members of this class, callers need
 * an ExtFunctionUtil receiver in scope to use them. Both inflate helpers share one lazily created
 * LayoutInflater.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

  /**
   * Ids of zero or below return an empty string without touching resources.
   */
  fun Int.getAsString(): String {
    return if (this <= 0) {
      ""
    } else {
      SpiDepsApi.getAppContext().getString(this)
    }
  }

  fun Int.getAsString(vararg params: Any?): String {
    return if (this <= 0) {
      ""
    } else {
      SpiDepsApi.getAppContext().resources.getString(this, *params)
    }
  }

  /**
   * Ids of zero or below yield 0, a fully transparent color.
   */
  fun Int.getAsColor(): Int {
    return if (this <= 0) {
      0
    } else {
      SpiDepsApi.getAppContext().resources.getColor(this)
    }
  }

  /**
   * Null input, or text that Color.parseColor rejects, returns default; "#FF0000" gives
   * 0xFFFF0000.
   */
  fun String?.parseAsColor(default: Int = 0): Int {
    return this?.runCatching {
      Color.parseColor(this)
    }?.getOrDefault(default) ?: default
  }

  fun Int.getAsDrawable(): Drawable {
    return SpiDepsApi.getAppContext().resources.getDrawable(this)
  }

  fun Int.getAsPixels(): Int {
    return SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)
  }

  /**
   * Uses system display metrics and truncates, so 1.5 at density 2.75 gives 4.125, then 4.
   */
  fun Number.dp2px(): Int {
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
  }

  companion object {
    @JvmStatic
    private val layoutInflater by lazy { LayoutInflater.from(SpiDepsApi.getAppContext()) }
  }

  /**
   * Int -> View，对布局进行 inflate，让调用方自行决定要转成 View 或 ViewBinding
   */
  fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
    layoutInflater.inflate(this, parent, attachToParent)

  /**
   * ViewGroup -> View，对布局进行 inflate 和强制转换
   */
  fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
    // The cast is unchecked: T must match the layout root, or this parent when attachToParent is
    // true.
    return layoutInflater.inflate(layout, this, attachToParent) as T
  }

  /**
   * ViewModelStoreOwner -> VM，不带 VM 的 key，简化初始化
   */
  inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
    // ViewModelProvider hands back the owner's existing instance if present, so configLiveData
    // runs on every call.
    return ViewModelProvider(owner)[T::class.java].also(configLiveData)
  }

  /**
   * ViewModelStoreOwner -> VM，直接在本 Owner 内部使用，省略 getViewModel(this) 的使用
   */
  inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
    return getViewModel(this, configLiveData)
  }

}

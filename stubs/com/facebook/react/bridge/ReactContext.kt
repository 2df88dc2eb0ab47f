// Stand-in for the React Native engine's ReactContext (the engine is not rebuilt): a plain context wrapper.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

/**
 * Only wraps the base context here; React Native's ReactContext also reaches the JavaScript and
 * native modules and the thread queues.
 */
open class ReactContext(base: Context) : ContextWrapper(base)

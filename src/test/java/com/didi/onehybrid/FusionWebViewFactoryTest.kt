/*
 * Checks how FusionWebViewFactory and WebViewPool recycle web views whose context is a
 * MutableContextWrapper. A released view is rebased onto the application so it holds no activity.
 * The next createWebView takes that view from the pool and rebases it onto the requesting
 * activity.
 */
package com.didi.onehybrid

import android.app.Activity
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.android.pool.WebViewPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FusionWebViewFactoryTest {

    @Test
    fun webViewComesFromThePoolRebasedElseNew() {
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        val factory = FusionWebViewFactory()

        val fresh = factory.createWebView(first)
        assertTrue(fresh is FusionBaseWebView)
        // A new view is wrapped in a MutableContextWrapper based on the given activity.
        assertSame(first, (fresh.view!!.context as MutableContextWrapper).baseContext)

        // Releasing the view into the shared holder pool is what lets the factory hand it out
        // again.
        assertTrue(WebViewPool.WebViewPoolHolder.release(fresh))
        assertSame(first.application, (fresh.view!!.context as MutableContextWrapper).baseContext)
        val reused = factory.createWebView(second)
        assertSame(fresh, reused)
        assertSame(second, (reused.view!!.context as MutableContextWrapper).baseContext)
        // The pool is empty again, so a further request builds a new view.
        assertNotSame(reused, factory.createWebView(second))
    }

    @Test
    fun poolTakesOnlyRebasableViewsUpToItsSize() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pool = WebViewPool(1)
        // A view built on a plain activity context cannot be rebased, so the pool refuses it.
        assertFalse(pool.release(FusionBaseWebView(activity)))
        val view = FusionBaseWebView(MutableContextWrapper(activity))
        assertTrue(pool.release(view))
        // A pool of size 1 is full after one view, so a second rebasable view is refused.
        assertFalse(pool.release(FusionBaseWebView(MutableContextWrapper(activity))))
        assertEquals(1, pool.size())
        pool.destroy(5)
        assertEquals(0, pool.size())
    }
}

/*
 * Swaps the home fragment to match HomeContainerManager's page state. onCreate inflates the layout
 * and observes the page LiveData through distinctUntilChanged, so a repeated value causes no
 * replace. The unavailable and unsigned pages map to their own fragments, and any other value maps
 * to the order list. The manager is asked to refresh only after the observer is attached.
 */
package com.peltelin.driver.app

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Transformations
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnSignedFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.peltelin.driver.R

/** Launcher activity: hosts the SFC home in R.id.home_container. */
class LauncherActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        val home = HomeContainerManager.getInstance()
        Transformations.distinctUntilChanged(home.page).observe(this) { page ->
            val fragment = when (page) {
                HomeContainerManager.PAGE_UNAVAILABLE -> SFCUnavailableFragment.newInstance()
                HomeContainerManager.PAGE_UNSIGNED -> SFCUnSignedFragment.newInstance()
                else -> MatchOrderListFragment()
            }
            // replace keeps a single fragment in the container, and commit() applies the
            // transaction asynchronously.
            supportFragmentManager.beginTransaction().replace(R.id.home_container, fragment).commit()
        }
        home.refresh()
    }
}

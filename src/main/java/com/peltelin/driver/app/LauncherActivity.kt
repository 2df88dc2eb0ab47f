package com.peltelin.driver.app

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/** Launcher activity: hosts the SFC home in R.id.home_container. */
class LauncherActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
    }
}

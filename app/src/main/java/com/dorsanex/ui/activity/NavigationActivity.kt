package com.dorsanex.ui.activity

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/** The signed-in dashboard: hosts the dashboard fragments of mama_nav_graph. */
@AndroidEntryPoint(BaseActivity::class)
class NavigationActivity : Hilt_NavigationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}

/*
 * A screen that only inflates the activity_recently layout; this class loads no data.
 */
package com.fenrero.Activity

import android.os.Bundle
import com.fenrero.R
import base.BaseActivity


class RecentlyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recently)

    }
}

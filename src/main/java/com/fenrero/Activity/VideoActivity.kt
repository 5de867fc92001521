/*
 * Inflates the activity_video layout and looks up its CoordinatorLayout by id into a local
 * variable; it has no other behavior.
 */
package com.fenrero.Activity

import android.os.Bundle

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.fenrero.R

import base.BaseActivity

class VideoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        var coordi:CoordinatorLayout = findViewById(R.id.coordi)

    }
}

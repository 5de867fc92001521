package com.fenrero

import android.content.Context
import f1.a_2
import f1.b_2

class App : b_2() {


    override fun attachBaseContext(base: Context?) {
        // Runs before super.attachBaseContext, so a_2.d sees this App before its base context is
        // attached.
        a_2.d(this)
        super.attachBaseContext(base)

    }

    override fun onCreate() {
        super.onCreate()

    }


}

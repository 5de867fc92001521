package com.fenrero

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

class App : MultiDexApplication() {


    override fun attachBaseContext(base: Context?) {
        // Runs before super.attachBaseContext, so MultiDex.install sees this App before its base context is
        // attached.
        MultiDex.install(this)
        super.attachBaseContext(base)

    }

    override fun onCreate() {
        super.onCreate()

    }


}

/*
 * Runs as one JUnit test so the app can be started and inspected from the command line. The launch
 * intent is built from system properties, and each activity the previous one started is opened in
 * turn until none is started. The last activity is drawn to a PNG. Native graphics mode and the
 * fixed qualifiers give the drawing a real phone-sized screen.
 */
package com.fenrero

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The README's start command: the host's part and no more. Starts the stub server and the app's launcher
 * activity (or -Dlaunch.activity=NAME with -Dlaunch.extras=key=value,...), follows the activities the app
 * starts, lets the main looper run, saves the screen as target/launch.png and prints its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launch {
    @Test fun launch() {
        Harness.boot()
        val app = RuntimeEnvironment.getApplication()
        // The default activity is the one the manifest marks as launcher, read through the package
        // manager.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        val intent = Intent(app, Class.forName(System.getProperty("launch.activity", launcher)))
        // Entries without '=' are dropped, and each entry splits on its first '=' only, so values
        // may contain '='. Types are picked from the value: id=5 gives an Int, flag=true a
        // Boolean, anything else a String.
        System.getProperty("launch.extras", "").split(',').filter { '=' in it }.forEach {
            val (k, v) = it.split('=', limit = 2)
            when {
                v.toIntOrNull() != null -> intent.putExtra(k, v.toInt())
                v == "true" || v == "false" -> intent.putExtra(k, v.toBoolean())
                else -> intent.putExtra(k, v)
            }
        }
        var activity = open(intent)
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            // An implicit intent with no component cannot be built as an activity here, so
            // following stops.
            if (next.component == null) break
            println("started: ${next.component!!.className}")
            activity = open(next)
        }
        val v = activity.window.decorView
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        FileOutputStream("target/launch.png").use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.name} (target/launch.png)")
        Harness.visibleTexts(activity).forEach { println("  $it") }
    }

    /**
     * Lets the looper run a fixed span after setup so server answers arrive before the next
     * started activity is read.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        Harness.idleUntil(3000)
        return activity
    }
}

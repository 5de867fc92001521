/*
 * Inflates every layout file found under src/main/res/layout with the app theme and fails with one
 * line for each layout that throws.
 */
package com.fenrero

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /** Every layout of the app (not the libraries') inflates under the app theme. */
    @Test fun everyLayoutInflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The path is relative to the test's working directory; a missing directory makes `list()`
        // return null and the `!!` fails the test.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failed = names.mapNotNull { name ->
            try {
                // The file name is matched by reflection to the field of the same name in
                // R.layout; a successful inflate maps to null, so only failures are kept.
                inflater.inflate(R.layout::class.java.getField(name).getInt(null), null); null
            } catch (e: Exception) { "$name: $e" }
        }
        // Comparing the joined failures with "" makes the assertion message list every broken
        // layout, not only the first.
        assertEquals("", failed.joinToString("\n"))
    }
}

/*
 * Checks that Robolectric creates the application as App, the app's own class, rather than a plain
 * Application.
 */
package com.fenrero

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test fun applicationIsTheAppsOwn() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
    }
}

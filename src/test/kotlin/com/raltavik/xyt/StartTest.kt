/*
 * Checks that starting the app reaches the main screen with its view pager on the first page.
 */
package com.raltavik.xyt

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun welcomeGoesOnToTheMall() {
        assertEquals(0, startApp().binding.viewpager2.currentItem)
    }
}

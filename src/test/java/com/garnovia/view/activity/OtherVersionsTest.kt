/*
 * Starts each listed screen and checks that its content view has a child, which holds only once
 * onCreate has set a layout; it also checks SelectFlagActivity's button.
 */
package com.garnovia.view.activity

import android.view.ViewGroup
import com.quadetra.brawlstars.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtherVersionsTest {

    @Test
    fun screensOfOtherVersionsOpenTheirLayouts() {
        val screens = listOf(
            ResultXActivity::class.java,
            com.quadetra.brawlstars.MainActivity::class.java,
            SelectFlagActivity::class.java,
            ResultBlueActivity::class.java
        )
        for (screen in screens) {
            val activity = start(screen)
            assertNotNull(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        }
        // Reading the lateinit btnContinue throws unless onCreate's findViewById assigned it, so
        // this also checks the lookup.
        assertNotNull(start(SelectFlagActivity::class.java).btnContinue)
    }
}

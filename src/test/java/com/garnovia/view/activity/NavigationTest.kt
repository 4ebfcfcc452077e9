/*
 * Walks the navigation screens: the introduction's gif and privacy link, the chain from intro to
 * main to the guide and both pack flows, and the guide's pages and tabs. Each step checks the
 * intent that a click records, because Robolectric does not launch the next screen.
 */
package com.garnovia.view.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.material.tabs.TabLayout
import com.quadetra.brawlstars.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @Test
    fun introductionShowsGifAndOpensPrivacyPolicy() {
        val intro = start(IntroductionActivity::class.java)
        // The gif loads asynchronously, so the test waits for the drawable instead of reading it
        // at once.
        waitFor { intro.findViewById<ImageView>(R.id.gif).drawable is GifDrawable }
        // This is the id that NavClickListener sends to the policy page; every other id goes back.
        intro.findViewById<View>(R.id.btnPrivacyPolicy).performClick()
        val page = shadowOf(intro).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(intro.getString(R.string.privacy_policy_url), page.dataString)
    }

    @Test
    fun goOpensMainWhichOpensGuideAndBothPackFlows() {
        val intro = start(IntroductionActivity::class.java)
        clickText(intro, R.string.lbl_go)
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // Started fresh, because clicking go only recorded MainActivity's intent.
        val main = start(MainActivity::class.java)
        clickText(main, R.string.lbl_guide)
        assertEquals(GuideActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The pack buttons' tags carry the direction that onPackClick parses: gems to money must
        // give 1 and money to gems 0.
        for ((label, direction) in listOf(R.string.lbl_gems_to_money to 1, R.string.lbl_money_to_gems to 0)) {
            clickText(main, label)
            val next = shadowOf(main).nextStartedActivity
            assertEquals(SelectPackActivity::class.java.name, next.component!!.className)
            // The default of -1 makes a missing extra fail instead of passing as 0.
            assertEquals(direction, next.getIntExtra("direction", -1))
        }
    }

    @Test
    fun guideShowsFourPagesAndPagingMovesTheTab() {
        val guide = start(GuideActivity::class.java)
        val pager = guide.findViewById<ViewPager>(R.id.viewPager)
        val tabs = guide.findViewById<TabLayout>(R.id.tabs)
        val titles = listOf(R.string.lbl_gt_1, R.string.lbl_gt_2, R.string.lbl_gt_3, R.string.lbl_gt_4)
        val descriptions = listOf(R.string.lbl_gd_1, R.string.lbl_gd_2, R.string.lbl_gd_3, R.string.lbl_gd_4)
        assertEquals(4, pager.adapter!!.count)
        assertEquals(4, tabs.tabCount)
        for (page in 0..3) {
            // Without smooth scrolling the page changes at once; the tab is polled because it may
            // follow later.
            pager.setCurrentItem(page, false)
            waitFor { tabs.selectedTabPosition == page }
            // getItem hands back PageAdapter's own fragment, the instance the pager shows, so
            // requireView gives the page on screen and throws if that view has not been created.
            val view = (pager.adapter as adapters.PageAdapter).getItem(page).requireView()
            assertEquals(guide.getString(titles[page]), view.findViewById<TextView>(R.id.lblTitle).text)
            assertEquals(guide.getString(descriptions[page]), view.findViewById<TextView>(R.id.lblDescription).text)
        }
    }
}

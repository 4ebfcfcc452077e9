package com.garnovia.view.activity

import adapters.PageAdapter
import adapters.PageTransformer
import adoptions.AdOptions
import adunits.BannerAd
import adunits.InterstitialAd
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import com.quadetra.brawlstars.R
import com.google.android.material.tabs.TabLayout
import fragments.PageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.NavClickListener

// Activity for guide
class GuideActivity: BaseActivity(R.layout.activity_guide, "IA_GUIDE") {

    // Constants
    companion object {
        /**
         * Declared for parity with the other activities; nothing in this activity reads it.
         */
        const val DEFAULT_DIRECTION = 0
    }

    // Called when the activity is created
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set by the base class, so view lookups must come after this call.
        super.onCreate(savedInstanceState)

        // Back button listener
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(NavClickListener(this))

        // Check flavor
        if ("brawl" != "fg") {

            /**
             * Load GIF as Drawable (animation support)
             *
             * Uses a background thread
             */
            this.lifecycleScope.launch {

                // Load GIF
                val gifDrawable = withContext(Dispatchers.IO) {
                    // Decoding blocks, so it runs on the IO dispatcher; the result is applied back
                    // on the main thread.
                    GuideGifLoader(this@GuideActivity).load()
                }

                // Apply to ImageView
                findViewById<ImageView>(R.id.gif).setImageDrawable(gifDrawable)
            }

        } else {

            // Remove background
            findViewById<LinearLayout>(R.id.lytOpaque).setBackgroundResource(0)
        }

        // Get fragments
        val mFragments: Array<Fragment> = arrayOf(

            // Add page 1
            PageFragment.create(R.string.lbl_gt_1, R.string.lbl_gd_1),

            // Add page 2
            PageFragment.create(R.string.lbl_gt_2, R.string.lbl_gd_2),

            // Add page 3
            PageFragment.create(R.string.lbl_gt_3, R.string.lbl_gd_3),

            // Add page 4
            PageFragment.create(R.string.lbl_gt_4, R.string.lbl_gd_4)
        )

        // Instantiating the page adapter
        var mPageAdapter = PageAdapter(supportFragmentManager, mFragments)

        // Add transformer
        findViewById<ViewPager>(R.id.viewPager).setPageTransformer(true, PageTransformer())

        // Add adapter
        findViewById<ViewPager>(R.id.viewPager).adapter = mPageAdapter

        // Show view pager dots
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    // Method to get Banner ID
    override fun getBannerAds(): MutableList<BannerAd> =
        mutableListOf(
            BannerAd("BA_GUIDE", options=AdOptions(true))
        )

    // Method to get Interstitial ID
    override fun getInterstitialAds(): MutableList<InterstitialAd> =
        mutableListOf(
            InterstitialAd("IA_GUIDE", "IA_GUIDE", listener = this)
        )

    // Event callback
    override fun onAdEvent(event: String) {
        // not needed here
    }
}

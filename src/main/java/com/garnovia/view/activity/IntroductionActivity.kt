package com.garnovia.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.quadetra.brawlstars.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.NavClickListener

// Introduction activity
class IntroductionActivity : AppCompatActivity() {

    // Constants
    companion object {
        /**
         * Declared for parity with the other activities; nothing in this activity reads it.
         */
        const val DEFAULT_DIRECTION = 0
    }

    // Called when the activity is created
    override fun onCreate(savedInstanceState: Bundle?) {
        // This activity sets its own layout, unlike the BaseActivity screens, so lookups follow
        // setContentView.
        super.onCreate(savedInstanceState)

        // Set layout
        setContentView(R.layout.activity_introduction)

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
                    // Decoding blocks, so it runs on the IO dispatcher; a null result leaves the
                    // image empty.
                    IntroductionGifLoader(this@IntroductionActivity).load()
                }

                // Apply to ImageView
                findViewById<ImageView>(R.id.gif).setImageDrawable(gifDrawable)
            }

        } else {

            // Remove background
            findViewById<LinearLayout>(R.id.lytOpaque).setBackgroundResource(0)
        }

        // Add listener to button
        findViewById<Button>(R.id.btnPrivacyPolicy).setOnClickListener(NavClickListener(this))
    }

    // Go to main activity
    fun onGoMainClick(view: View) {
        // Start activity
        startActivity(Intent(this, MainActivity::class.java))
    }
}

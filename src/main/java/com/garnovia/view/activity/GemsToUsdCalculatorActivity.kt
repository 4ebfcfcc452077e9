package com.garnovia.view.activity

import adunits.InterstitialAd
import adunits.NativeAd
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.quadetra.brawlstars.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.NavClickListener
import pricing.PriceFormatter

// Activity for gems to usd calculator
class GemsToUsdCalculatorActivity: BaseActivity(R.layout.activity_gems_to_usd_calculator, "IA_BACK_GEMS_TO_USD_CALCULATOR") {

    // Constants
    companion object {
        /**
         * Used when the launching intent carries no "direction" extra; any value other than 1 gets
         * the amount title and the currency hint.
         */
        const val DEFAULT_DIRECTION = 0
    }

    // Variables
    var flagId: String? = null
    var packId: String? = null
    var direction: Int = 0

    // Handle Calculate button click
    fun onCalculeClick(view: View) {

        // Read field text
        var gemsText = findViewById<EditText>(R.id.fieldGems).text.toString().trim()

        // Check if not empty
        if(gemsText.isNotEmpty()) {

            // Cast to int
            var amountGems: Int? = try {

                // Cast to int
                gemsText.toInt()
            } catch (e: Exception) {
                // Non-numeric input or a number outside the Int range falls back to null, which
                // the check below turns into a message.
                null
            }

            // Check validation
            if(amountGems == null) {

                // Print error
                Toast.makeText(this, getString(R.string.msg_invalid_value), Toast.LENGTH_SHORT).show()

                // Exit
                return
            }

            // Check if flavor is Bluef
            val targetActivity = if ("brawl" == "bluef") {
                        // Both sides of the comparison are fixed strings, so in this build the
                        // else branch is always taken.
                        SelectFlagActivity::class.java
                    } else {
                        ResultActivity::class.java
                    }

            // Go to next activity
            var intent = Intent(this, targetActivity)
            // The extra keys must match the ones the target activity reads; amount is always
            // non-null here because null returned earlier.
            intent.putExtra("amount", amountGems)
            intent.putExtra("pack_id", packId)
            // packId and flagId may be null when this screen was opened without them; they are
            // passed on unchanged.
            intent.putExtra("flag_id", flagId)
            intent.putExtra("direction", direction)

            // Start activity
            startActivity(intent)
        }
    }

    // Called when the activity is created
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class gets the layout through its constructor, so views can only be looked up
        // after this call.
        super.onCreate(savedInstanceState)

        // Back button listener
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(NavClickListener(this))

        /**
         * Load GIF as Drawable (animation support)
         *
         * Uses a background thread
         */
        this.lifecycleScope.launch {

            // Load GIF
            val gifDrawable = withContext(Dispatchers.IO) {
                // Blocking Glide load runs on the IO dispatcher; a null result leaves the
                // ImageView empty instead of failing.
                GemsToUsdGifLoader(this@GemsToUsdCalculatorActivity).load()
            }

            // Apply to ImageView
            findViewById<ImageView>(R.id.gif).setImageDrawable(gifDrawable)
        }

        // Get data
        direction = intent.getIntExtra("direction", DEFAULT_DIRECTION)
        // Read after the GIF coroutine is launched; that coroutine does not depend on these
        // values.
        packId = intent.getStringExtra("pack_id")
        flagId = intent.getStringExtra("flag_id")

        // Get currency code from flag id
        val currencyCode = flagId?.let { id ->
            id.substring(id.indexOf("_") + 1)
        }

        // Check title
        if(direction == 1) {

            // Set title
            findViewById<TextView>(R.id.lblTitle).setText(R.string.lbl_enter_gem_account)

        } else {

            // Set title
            findViewById<TextView>(R.id.lblTitle).setText(R.string.lbl_enter_amount)

            // Add currency
            if(currencyCode != null) {
                // Takes the text after the first underscore, e.g. "ar_ARS" gives "ARS"; with no
                // underscore, indexOf gives -1 and the whole id is kept.
                findViewById<EditText>(R.id.fieldGems).let { e ->
                    e.hint = "${e.hint} ${PriceFormatter.format(currencyCode)}"
                }
            }
        }
    }

    // Method to get Interstitial ID
    override fun getInterstitialAds(): MutableList<InterstitialAd> =
        mutableListOf(
            InterstitialAd("IA_BACK_GEMS_TO_USD_CALCULATOR", "IA_BACK_GEMS_TO_USD_CALCULATOR", listener = this)
        )

    // Method to get Native ID
    override fun getNativeAds(): MutableList<NativeAd> = mutableListOf(NativeAd("NAS_GEMS_TO_USD_CALCULATOR"))

    // Event callback
    override fun onAdEvent(event: String) {
        // not needed here
    }
}

package com.garnovia.view.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.quadetra.brawlstars.R
import kotlinx.coroutines.launch
import result.PriceInverseLoader
import result.PriceNormalLoader
import result.RatingActivity

// Shows what the entered value is worth: the gems' value in money (direction 1), or the gems that an amount buys
class ResultActivity : RatingActivity(R.layout.activity_result) {

    // Variables
    var amount: Int = 0
    var packId: String? = null
    var direction: Int = GemsToUsdCalculatorActivity.DEFAULT_DIRECTION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get data
        amount = intent.getIntExtra("amount", 0)
        packId = intent.getStringExtra("pack_id")
        direction = intent.getIntExtra("direction", GemsToUsdCalculatorActivity.DEFAULT_DIRECTION)

        // lifecycleScope cancels the load if the screen is destroyed first.
        lifecycleScope.launch {
            // Any direction but 1, unknown ones included, gets the inverse price.
            if (direction == 1) {
                PriceNormalLoader(this@ResultActivity).load()
            } else {
                PriceInverseLoader(this@ResultActivity).load()
            }
        }
    }
}

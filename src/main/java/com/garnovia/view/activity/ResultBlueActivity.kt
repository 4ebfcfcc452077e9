/*
 * Shows the activity_result_blue layout and nothing more; the screen keeps no state and reads no
 * extras.
 */
package com.garnovia.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quadetra.brawlstars.R

// Result screen of the other flavour
class ResultBlueActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_blue)
    }
}

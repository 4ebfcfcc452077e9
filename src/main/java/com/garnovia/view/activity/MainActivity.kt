package com.garnovia.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quadetra.brawlstars.R

// Main activity: opens the guide, or the pack flow in the direction of the button's tag
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    fun onGuideClick(view: View) {
        startActivity(Intent(this, GuideActivity::class.java))
    }

    // Direction 1: the user enters gems; 0: the user enters an amount of money
    fun onPackClick(view: View) {
        val intent = Intent(this, SelectPackActivity::class.java)
        // The tag must be a numeric string; a missing tag fails the cast and a non-numeric one
        // throws in toInt.
        intent.putExtra("direction", (view.tag as String).toInt())
        startActivity(intent)
    }
}

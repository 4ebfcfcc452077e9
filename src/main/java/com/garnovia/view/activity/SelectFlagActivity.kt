/*
 * Sets the flag picker's layout and holds the views that other code reads; onCreate fills only
 * btnContinue, so radioButtons starts empty and selectedFlag starts null.
 */
package com.garnovia.view.activity

import android.os.Bundle
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quadetra.brawlstars.R

// Flag picker of the other flavour; RadioSelectListener checks its radio buttons
class SelectFlagActivity : AppCompatActivity() {

    // Variables
    val radioButtons = mutableListOf<RadioButton>()
    var selectedFlag: String? = null
    /**
     * Lateinit, so reading it before onCreate's lookup throws instead of yielding null.
     */
    lateinit var btnContinue: FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_flag)
        btnContinue = findViewById(R.id.btnContinue)
    }
}

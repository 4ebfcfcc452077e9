/*
 * Shows a screen of six gem-price images with matching radio buttons, then forwards the chosen
 * values to a follow-up screen. onCreate wires the back button, starts an asynchronous image load,
 * reads the incoming intent extras and attaches click and checked-change listeners, while the
 * images arrive later on their own. The fields packId, direction, flagId and amount are shared
 * state: the extras fill the last three, and onContinueClick copies all four into the next intent.
 * Ad slots for the base class are declared through the interstitial and native overrides.
 */
package com.garnovia.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import adoptions.AdOptions
import adunits.InterstitialAd
import adunits.NativeAd
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.quadetra.brawlstars.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.PackClickListener
import result.RadioSelectListener

class SelectPackActivity: BaseActivity(
    R.layout.activity_select_pack,
    "IA_BACK_SELECT_PACK"
) {

    /**
     * Sent on as the pack_id extra; nothing in this class assigns it, so it stays null unless it
     * is set from elsewhere through this public property.
     */
    var packId: String? = null
    /**
     * Starts at DEFAULT_DIRECTION (0), and that same value is the fallback when the incoming
     * intent has no direction extra.
     */
    var direction: Int = DEFAULT_DIRECTION
    var flagId: String? = null
    var amount: Int = 0

    /**
     * Filled once by setupRadioGroup in price order, 30 through 2000; it is public, so other
     * classes holding this activity can read it.
     */
    val radioButtons = mutableListOf<RadioButton>()

    /**
     * Declares one interstitial slot for this screen with AdOptions(true).
     */
    override fun getInterstitialAds(): List<InterstitialAd> = listOf(
        InterstitialAd(
            "BA_SELECT_PACK",
            "BA_SELECT_PACK",
            AdOptions(true)
        )
    )

    companion object {
        const val DEFAULT_DIRECTION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back button uses the same PackClickListener type as the price images, told apart
        // only by index 0 here versus 1 to 6 there.
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(
            PackClickListener(this, 0)
        )

        // This returns as soon as the coroutine is launched, so the listeners below are attached
        // before any image is shown.
        loadResources()
        setupClickListeners()
        setupRadioGroup()
    }

    override fun getNativeAds(): List<NativeAd> = listOf(
        NativeAd("IA_BACK_SELECT_PACK")
    )

    override fun onAdEvent(event: String) {}

    private fun loadResources() {
        // Carregar todos os recursos de forma assíncrona
        lifecycleScope.launch {
            // Glide's submit().get() blocks until the drawable is decoded at full size, which is
            // why it runs on the IO dispatcher; any exception turns into null. Each withContext is
            // awaited before the next starts, so the seven loads run one after another.
            val gif = withContext(Dispatchers.IO) {
                try {
                    Glide.with(this@SelectPackActivity)
                        .load(R.drawable.bg_gif)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                } catch (e: Exception) {
                    null
                }
            }
            val price30 = withContext(Dispatchers.IO) {
                try {
                    Glide.with(this@SelectPackActivity)
                        .load(R.drawable.price30gems)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                } catch (e: Exception) {
                    null
                }
            }
            val price80 = withContext(Dispatchers.IO) {
                try {
                    Glide.with(this@SelectPackActivity)
                        .load(R.drawable.price80gems)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                } catch (e: Exception) {
                    null
                }
            }
            val price170 = withContext(Dispatchers.IO) {
                try {
                    Glide.with(this@SelectPackActivity)
                        .load(R.drawable.price170gems)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                } catch (e: Exception) {
                    null
                }
            }
            val price360 = withContext(Dispatchers.IO) {
                try {
                    Glide.with(this@SelectPackActivity)
                        .load(R.drawable.price360gems)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                } catch (e: Exception) {
                    null
                }
            }
            val price950 = withContext(Dispatchers.IO) {
                try {
                    Glide.with(this@SelectPackActivity)
                        .load(R.drawable.price950gems)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                } catch (e: Exception) {
                    null
                }
            }
            val price2000 = withContext(Dispatchers.IO) {
                try {
                    Glide.with(this@SelectPackActivity)
                        .load(R.drawable.price2000gems)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                } catch (e: Exception) {
                    null
                }
            }

            // Execution is back on the lifecycleScope main thread here. A null drawable from a
            // failed load leaves that ImageView empty. If the activity is destroyed first, the
            // scope is cancelled and these lines never run.
            findViewById<ImageView>(R.id.gif).setImageDrawable(gif)
            findViewById<ImageView>(R.id.img30).setImageDrawable(price30)
            findViewById<ImageView>(R.id.img80).setImageDrawable(price80)
            findViewById<ImageView>(R.id.img170).setImageDrawable(price170)
            findViewById<ImageView>(R.id.img360).setImageDrawable(price360)
            findViewById<ImageView>(R.id.img950).setImageDrawable(price950)
            findViewById<ImageView>(R.id.img2000).setImageDrawable(price2000)
        }
    }

    private fun setupClickListeners() {
        // Lê os extras da intent e configura os click listeners
        direction = intent.getIntExtra("direction", DEFAULT_DIRECTION)
        flagId = intent.getStringExtra("flag_id")
        amount = intent.getIntExtra("amount", 0)

        // The indexes 1 to 6 follow price order; for example, the 360 image gets 4.
        findViewById<ImageView>(R.id.img30).setOnClickListener(PackClickListener(this, 1))
        findViewById<ImageView>(R.id.img80).setOnClickListener(PackClickListener(this, 2))
        findViewById<ImageView>(R.id.img170).setOnClickListener(PackClickListener(this, 3))
        findViewById<ImageView>(R.id.img360).setOnClickListener(PackClickListener(this, 4))
        findViewById<ImageView>(R.id.img950).setOnClickListener(PackClickListener(this, 5))
        findViewById<ImageView>(R.id.img2000).setOnClickListener(PackClickListener(this, 6))
    }

    private fun setupRadioGroup() {
        val radioIds = listOf(
            R.id.rb_30,
            R.id.rb_80,
            R.id.rb_170,
            R.id.rb_360,
            R.id.rb_950,
            R.id.rb_2000
        )

        // The list keeps the order of radioIds, so position 0 is the 30 button and position 5 is
        // the 2000 button.
        radioButtons.addAll(radioIds.map { findViewById<RadioButton>(it) })

        // Listeners
        radioButtons.forEach { radioButton ->
            radioButton.setOnCheckedChangeListener(RadioSelectListener(this, radioButton))
        }
    }

    fun onContinueClick(view: View) {
        // The two string literals never match, so the else branch always picks
        // GemsToUsdCalculatorActivity.
        val targetActivity =
            if ("brawl" == "bluef")
                ResultBlueActivity::class.java
            else
                GemsToUsdCalculatorActivity::class.java

        // Uses the same keys that were read from the incoming intent, so direction, flag_id and
        // amount pass through unchanged and pack_id is added.
        val intent = Intent(this, targetActivity)
        intent.putExtra("pack_id", packId)
        intent.putExtra("flag_id", flagId)
        intent.putExtra("direction", direction)
        intent.putExtra("amount", amount)

        startActivity(intent)
    }


}

/*
 * Shows the splash screen. It decodes an animated background off the main thread, builds the ad
 * settings, and hands control to SplashLoader. When Firebase Remote Config can be obtained and its
 * settings apply, the loader receives the config, the "ad_service" key, the ad config and the
 * keys. Otherwise it gets the bare startProcess(3) call. The two overridden callbacks then either
 * open IntroductionActivity or show an error toast, and each closes the splash.
 */
package com.garnovia.view.activity

import adsetup.AdConfig
import adsetup.AdKeys
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.quadetra.brawlstars.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screens.AdSplashActivity
import screens.SplashLoader

class SplashActivity : AdSplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The splash GIF is decoded off the main thread.
        findViewById<ImageView>(R.id.gif)?.let {
            // lifecycleScope ties the job to this activity, so it is cancelled if the activity is
            // destroyed before decoding ends.
            lifecycleScope.launch {
                // submit().get() blocks until Glide has decoded the resource, so it must run on
                // IO. Any failure yields null, and setImageDrawable(null) then leaves the view
                // empty.
                val drawable = withContext(Dispatchers.IO) {
                    try {
                        Glide.with(this@SplashActivity)
                            .load(R.drawable.bg_gif)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        null
                    }
                }
                it.setImageDrawable(drawable)
            }
        }

        // Only the "fg" variant colours the currency name inside the splash title.
        if ("brawl" == "fg") {
            findViewById<TextView>(R.id.lblSplashTitle)?.let { textView ->
                val text = textView.text.toString()
                val word = getString(R.string.lbl_currency_name).lowercase(Locale.getDefault())
                // The match is found on lowercased copies and its index is applied to the original
                // text. For example, title "Free Gems" and word "gems" give index 5 and a span
                // from 5 to 9.
                val index = text.lowercase(Locale.getDefault()).indexOf(word)
                if (index > -1) {
                    try {
                        val span = SpannableString(text)
                        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), index, index + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        textView.setText(span, TextView.BufferType.SPANNABLE)
                    } catch (e: Exception) { }
                }
            }
        }

        val adKeys = AdKeys("YOUR_APP_ID", "YOUR_APP_KEY")
        val adConfig = buildAdConfig()
        val loader = SplashLoader(this)

        // Remote config is unavailable when Firebase has not been initialised.
        val remoteConfig = try {
            FirebaseRemoteConfig.getInstance()
        } catch (e: IllegalStateException) {
            null
        }

        if (remoteConfig == null) {
            // Without a Remote Config instance the loader starts without any config, ad settings
            // or keys.
            loader.startProcess(3)
        } else {
            // A zero minimum fetch interval lets each fetch reach the server instead of reusing
            // cached values.
            val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
            remoteConfig.setConfigSettingsAsync(configSettings)
                .addOnSuccessListener {
                    // The loader gets the config only after the settings have been applied, so its
                    // fetch uses the zero interval.
                    loader.startProcess(remoteConfig, "ad_service", this, adConfig, adKeys)
                }
                .addOnFailureListener {
                    loader.startProcess(3)
                }
        }
    }

    override fun onSplashFinished() {
        startActivity(Intent(this, IntroductionActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from the intro screen does not
        // return here.
        finish()
    }

    override fun onSplashError() {
        Toast.makeText(this, R.string.sww, Toast.LENGTH_SHORT).show()
        finish()
    }

    fun buildAdConfig(): AdConfig = AdConfig(backgroundColor = Color.parseColor("#004E64"))

}

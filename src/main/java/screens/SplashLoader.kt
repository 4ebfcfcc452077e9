package screens

import admanager.AdManager
import adsetup.AdConfig
import adsetup.AdKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// Sets the ad service up for the ad screens while the splash shows, then reports to the splash
class SplashLoader(private val activity: AdSplashActivity) {

    // Variables
    private var adConfig: AdConfig? = null
    private var adKeys: AdKeys? = null

    // Sets the ad service up in the given mode and ends the splash
    fun startProcess(mode: Int) {
        // Replaces any earlier instance; config and keys are null unless the other overload ran
        // first.
        AdManager.instance = AdManager(mode, adConfig, adKeys)
        activity.onSplashFinished()
    }

    /**
     * Fetches and activates remote config, then starts in the mode that it holds under key; a fetch that
     * fails ends the splash with an error.
     */
    fun startProcess(
        remoteConfig: FirebaseRemoteConfig,
        key: String,
        activity: AdSplashActivity,
        adConfig: AdConfig,
        adKeys: AdKeys
    ) {
        this.adConfig = adConfig
        this.adKeys = adKeys
        // Failure reaches the activity passed here, success the constructor's; toInt keeps only
        // the low 32 bits of the value.
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { startProcess(remoteConfig.getLong(key).toInt()) }
            .addOnFailureListener { activity.onSplashError() }
    }
}

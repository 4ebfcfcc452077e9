package com.garnovia.controller

import adlisteners.InitListener
import android.app.Application
import com.facebook.ads.AudienceNetworkAds
import com.unity3d.mediation.InitializationConfiguration
import com.unity3d.mediation.UnityMediation

// Application class
class MyApp: Application() {

    // Constants
    val gameId = "YOUR_UNITY_GAME_ID"

    // Called on app start
    override fun onCreate() {
        // The base Application setup must run before any SDK is initialized with this context.
        super.onCreate()

        // Init Unity mediation
        UnityMediation.initialize(InitializationConfiguration.builder().setGameId(gameId).build())

        // Init Meta IS
        // Initialization runs only when Audience Network reports it has not started yet, so a
        // second onCreate does not start it again.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this)
                .withInitListener(InitListener()) // Initialize the Audience Network SDK
                .initialize()
        }
    }
}

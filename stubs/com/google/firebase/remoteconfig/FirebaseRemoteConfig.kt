/*
 * Stand-in for Firebase Remote Config, which no registry serves: an in-memory config with no server behind
 * it, holding only the members that the app calls. Its tasks are real play-services tasks, already done. A
 * fetch brings nothing, so nothing new is activated and every key reads as Firebase's default for a key
 * with no value.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class FirebaseRemoteConfig {

    var configSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    open fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    open fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    open fun getLong(key: String): Long = DEFAULT_VALUE_FOR_LONG

    companion object {
        const val DEFAULT_VALUE_FOR_LONG = 0L

        private val instance = FirebaseRemoteConfig()

        /**
         * Needs no FirebaseApp, unlike Firebase, which throws when none is initialised.
         */
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        // Firebase's default: twelve hours
        private var minimumFetchIntervalInSeconds = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

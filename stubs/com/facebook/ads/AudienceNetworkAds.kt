/*
 * Stand-in for Meta Audience Network's SDK entry point, which no registry serves. It holds only the members
 * that the app calls; with no ad network behind it, initialising succeeds at once and is reported to the
 * init listener.
 */
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {

    private var initialized = false

    fun isInitialized(context: Context): Boolean = initialized

    fun buildInitSettings(context: Context): InitSettingsBuilder = InitSettingsBuilder()

    class InitSettingsBuilder {
        private var listener: InitListener? = null

        fun withInitListener(listener: InitListener): InitSettingsBuilder = apply { this.listener = listener }

        fun initialize() {
            initialized = true
            // Succeeds at once, unlike the SDK, which can fail.
            listener?.onInitialized(InitResult(true, "initialised"))
        }
    }

    interface InitListener {
        fun onInitialized(result: InitResult)
    }

    class InitResult(val isSuccess: Boolean, val message: String)
}

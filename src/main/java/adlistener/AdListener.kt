package adlistener

// Hears when an ad that a screen asked for is closed; success tells whether it was shown
interface AdListener {

    /**
     * adTag is the tag the ad was requested under, not its unit id.
     */
    fun onAdClosed(adTag: String, success: Boolean)
}

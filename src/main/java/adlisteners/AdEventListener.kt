package adlisteners

// Hears the events of an ad unit, such as its close
interface AdEventListener {

    /**
     * BaseActivity sends EVENT_AD_CLOSED here when an ad under this unit's tag closes.
     */
    fun onAdEvent(event: String)
}

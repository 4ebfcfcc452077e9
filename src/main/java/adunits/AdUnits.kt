package adunits

import adlisteners.AdEventListener
import adoptions.AdOptions

// A full-screen ad: its unit id, the tag it is shown under, and who hears its events
class InterstitialAd(
    val id: String,
    val tag: String,
    val options: AdOptions? = null,
    val listener: AdEventListener? = null
)

// A native ad drawn inside the screen
class NativeAd(val id: String)

// A banner ad
class BannerAd(val id: String, val options: AdOptions? = null)

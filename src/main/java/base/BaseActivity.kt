package base

import adlistener.AdListener
import adlisteners.AdEventListener
import adrequest.AdRequest
import adunits.BannerAd
import adunits.InterstitialAd
import adunits.NativeAd
import screens.AdActivity

/**
 * A screen with ads whose back press shows its back interstitial, backInterstitialTag, and closes the
 * screen once that ad is closed.
 */
abstract class BaseActivity(layoutId: Int, private val backInterstitialTag: String) :
    AdActivity(layoutId), AdListener, AdEventListener {

    // Constants
    companion object {
        const val EVENT_AD_CLOSED = "ad_closed"
    }

    // Ads of the screen, none unless the screen declares them
    open fun getBannerAds(): List<BannerAd> = emptyList()

    open fun getInterstitialAds(): List<InterstitialAd> = emptyList()

    open fun getNativeAds(): List<NativeAd> = emptyList()

    // The back interstitial comes first, so it is the one shown under its tag
    override fun getAdRequests(): List<AdRequest> =
        (listOf(InterstitialAd(backInterstitialTag, backInterstitialTag)) + getInterstitialAds())
            .map { AdRequest(it.id, it.tag, listener = this) }

    override fun onAdClosed(adTag: String, success: Boolean) {
        // Every declared interstitial with this tag hears the close, whether or not the ad was
        // shown.
        getInterstitialAds().filter { it.tag == adTag }.forEach { it.listener?.onAdEvent(EVENT_AD_CLOSED) }
        // Closes even when success is false, so a failed back ad cannot stop the user leaving.
        if (adTag == backInterstitialTag) {
            finish()
        }
    }

    // Without an ad service the screen closes at once
    override fun handleBackPress(): Boolean {
        // Id and tag are both the back tag, matching the first entry of getAdRequests.
        adManager?.show(this, backInterstitialTag, backInterstitialTag) ?: finish()
        return true
    }
}

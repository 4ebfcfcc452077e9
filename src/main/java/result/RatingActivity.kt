/*
 * Base for result screens that reroutes Back into a rating prompt. If the user does not rate or
 * chooses to rate later, the interstitial tagged "IA_CONVERSOR_RESULT_FINISH" is shown. The
 * activity finishes when that ad closes, or at once when there is no ad manager.
 */
package result

import adlistener.AdListener
import adrequest.AdRequest
import android.os.Bundle
import rating.RatingManager
import ratinglistener.RatingListener
import screens.AdActivity

open class RatingActivity(layoutId: Int) : AdActivity(layoutId), RatingListener, AdListener {

    /**
     * Set in onCreate, so calling requestRating before then throws.
     */
    lateinit var ratingManager: RatingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ratingManager = RatingManager(this, "com.quadetra.brawlstars", this)
    }

    override fun getAdRequests(): List<AdRequest> {
        return listOf(
            AdRequest(
                "IA_CONVERSOR_RESULT_FINISH",
                "IA_CONVERSOR_RESULT_FINISH",
                listener = this
            )
        )
    }

    override fun onAdClosed(adTag: String, success: Boolean) {
        finish()
    }

    override fun handleBackPress(): Boolean {
        requestRating()
        return true
    }

    //let's redirect back button to rating dialog
    override fun onBackPressed() {
        requestRating()
    }

    fun requestRating() {
        // The ad is shown only when the callback reports no rating. After a rating the activity
        // stays open.
        ratingManager.realizarAvaliacao(false) { rated ->
            if(!rated) {
                //not rated, let's show inter
                showResultAd()
            }
        }
    }

    override fun onRateLater() {
        showResultAd()
    }

    fun showResultAd() {
        if (adManager == null) {
            // With no ad manager, calling onAdClosed directly still finishes the activity.
            onAdClosed("", false)
        } else {
            adManager?.show(this, "IA_CONVERSOR_RESULT_FINISH", "IA_CONVERSOR_RESULT_FINISH")
        }
    }
}

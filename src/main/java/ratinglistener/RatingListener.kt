package ratinglistener

// Hears when the user puts the rating off
interface RatingListener {

    /**
     * Only the dialog's later button calls this; the choice is not saved.
     */
    fun onRateLater()
}

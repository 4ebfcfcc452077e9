package rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.quadetra.brawlstars.R
import ratinglistener.RatingListener

/**
 * Asks the user in a dialog to rate the app in the store. Once the user has rated, which the app's
 * preferences keep, it asks no more unless forced.
 */
class RatingManager(
    private val activity: Activity,
    private val packageName: String,
    private val listener: RatingListener
) {

    // Constants
    companion object {
        const val PREFERENCES = "rating"
        const val KEY_RATED = "rated"
    }

    private val preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    // Reports true when the user rates now and false when the user had rated; "later" goes to the listener
    fun realizarAvaliacao(force: Boolean, onResult: (Boolean) -> Unit) {
        // force skips this check, so a forced call shows the dialog even after the user rated.
        if (!force && preferences.getBoolean(KEY_RATED, false)) {
            onResult(false)
            return
        }
        // Dismissing the dialog any other way calls neither onResult nor the listener.
        AlertDialog.Builder(activity)
            .setTitle(R.string.lbl_rate_title)
            .setMessage(R.string.msg_rate)
            .setPositiveButton(R.string.lbl_rate) { _, _ ->
                preferences.edit().putBoolean(KEY_RATED, true).apply()
                // The rated flag is saved before the store opens, so it stands even if that start
                // throws.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                onResult(true)
            }
            .setNegativeButton(R.string.lbl_later) { _, _ -> listener.onRateLater() }
            .show()
    }
}

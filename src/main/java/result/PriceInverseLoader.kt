/*
 * Computes a result on the Default dispatcher, then shows it as a whole number next to the
 * currency icon. A null result shows "0" and an error toast instead.
 */
package result

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.quadetra.brawlstars.R
import com.garnovia.view.activity.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PriceInverseLoader(private val activity: ResultActivity) {
    /**
     * Views are touched after withContext returns, so callers must run this on the main thread.
     */
    suspend fun load() {
        val price = withContext(Dispatchers.Default) {
            loadPriceInverse(activity)
        }
        if (price != null) {
            // toInt drops any fraction, so 12.9 is shown as "12".
            activity.findViewById<TextView>(R.id.lblResult).text = price.toInt().toString()
            activity.findViewById<ImageView>(R.id.imgCurrencyResult).visibility = View.VISIBLE
        } else {
            activity.findViewById<TextView>(R.id.lblResult).text = "0"
            Toast.makeText(activity, R.string.sww, Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Computes a text result on the Default dispatcher and shows it unchanged. A null result shows "0"
 * plus an error toast, with no currency icon in either case.
 */
package result

import android.widget.TextView
import android.widget.Toast
import com.quadetra.brawlstars.R
import com.garnovia.view.activity.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PriceNormalLoader(private val activity: ResultActivity) {
    suspend fun load() {
        val priceText = withContext(Dispatchers.Default) { loadPriceNormal(activity) }
        if (priceText != null) {
            activity.findViewById<TextView>(R.id.lblResult).text = priceText
        } else {
            activity.findViewById<TextView>(R.id.lblResult).text = "0"
            Toast.makeText(activity, R.string.sww, Toast.LENGTH_SHORT).show()
        }
    }
}

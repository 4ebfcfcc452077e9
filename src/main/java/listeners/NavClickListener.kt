package listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quadetra.brawlstars.R

// Listener of the navigation buttons: the privacy policy button opens the policy page, the others go back
class NavClickListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any other view goes back, so one listener serves every back button.
        if (view.id == R.id.btnPrivacyPolicy) {
            val url = activity.getString(R.string.privacy_policy_url)
            // Hands the URL to another app; this screen stays open beneath it.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            // The same way as the system back button on that screen
            activity.onBackPressed()
        }
    }
}

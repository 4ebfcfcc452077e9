package result

import android.view.View
import com.garnovia.view.activity.SelectPackActivity

// Listener of the pack images: pack 1 to 6 checks that pack's radio button, 0 goes back
class PackClickListener(private val activity: SelectPackActivity, private val pack: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (pack == 0) {
            activity.onBackPressed()
        } else {
            // Pack 3 checks radioButtons[2]; a pack past the list's size throws.
            activity.radioButtons[pack - 1].isChecked = true
        }
    }
}

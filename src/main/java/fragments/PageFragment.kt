/*
 * Shows one guide page whose title and description arrive as string resource ids in the fragment's
 * arguments, which create writes and onViewCreated reads back.
 */
package fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quadetra.brawlstars.R

// One page of the guide: a title and a description, given as string resources
class PageFragment : Fragment(R.layout.fragment_page) {

    // Constants
    companion object {
        const val ARG_TITLE = "title"
        const val ARG_DESCRIPTION = "description"

        /**
         * The fragment manager keeps arguments when it recreates the fragment, so a recreated page
         * still finds its two ids.
         */
        fun create(titleRes: Int, descRes: Int): PageFragment = PageFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TITLE, titleRes)
                putInt(ARG_DESCRIPTION, descRes)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws for a page built without create, and a missing key reads as 0,
        // which is never a valid resource id.
        view.findViewById<TextView>(R.id.lblTitle).setText(requireArguments().getInt(ARG_TITLE))
        view.findViewById<TextView>(R.id.lblDescription).setText(requireArguments().getInt(ARG_DESCRIPTION))
    }
}

package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// Pager adapter with one page for each of the given fragments
class PageAdapter(fragmentManager: FragmentManager, private val fragments: Array<Fragment>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    /**
     * Returns the array's own instance, never a new one; a position past the end throws.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}

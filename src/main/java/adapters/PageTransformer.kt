package adapters

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

// Fades each page by its position: the page in view is opaque, a page one width away is gone
class PageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Position 0.5 gives alpha 0.5; beyond ±1 the clamp holds it at 0.
        page.alpha = (1f - abs(position)).coerceAtLeast(0f)
    }
}

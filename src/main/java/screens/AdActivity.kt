package screens

import admanager.AdManager
import adrequest.AdRequest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// A screen with ads: sets its layout, declares the ads it may show, and handles back first
abstract class AdActivity(private val layoutId: Int) : AppCompatActivity() {

    // The ad service that the splash set up; null when the app was started without the splash
    val adManager: AdManager?
        get() = AdManager.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so subclasses can find their views right after super.onCreate.
        setContentView(layoutId)
    }

    // The ads that this screen may show
    open fun getAdRequests(): List<AdRequest> = emptyList()

    // Returns true when the screen handled the back press itself
    open fun handleBackPress(): Boolean = false

    override fun onBackPressed() {
        // Only an unhandled press reaches the default, which closes the screen.
        if (!handleBackPress()) {
            super.onBackPressed()
        }
    }
}

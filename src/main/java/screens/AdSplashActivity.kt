package screens

import androidx.appcompat.app.AppCompatActivity

// A splash screen that SplashLoader reports to once the ad service is set up, or when that fails
abstract class AdSplashActivity : AppCompatActivity() {

    abstract fun onSplashFinished()

    /**
     * Called when the config fetch fails; AdManager.instance is left unchanged.
     */
    abstract fun onSplashError()
}

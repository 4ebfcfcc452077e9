package adlisteners

import android.util.Log
import com.facebook.ads.AudienceNetworkAds

// Audience Network's init listener: logs how the SDK's initialisation ended
class InitListener : AudienceNetworkAds.InitListener {

    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        // Only logs; a failed initialisation is neither retried nor passed on.
        Log.d("InitListener", "Audience Network initialised: ${result.isSuccess}, ${result.message}")
    }
}

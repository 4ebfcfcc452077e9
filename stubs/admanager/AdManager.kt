/*
 * Stand-in for the ad service that the ad screens show their ads through, which is not rebuilt here. It
 * shows no ad: each ad that it is asked to show is reported closed, unshown, to the listener of the
 * screen's request for it.
 */
package admanager

import adsetup.AdConfig
import adsetup.AdKeys
import screens.AdActivity

class AdManager(val mode: Int, val config: AdConfig?, val keys: AdKeys?) {

    fun show(activity: AdActivity, id: String, tag: String) {
        activity.getAdRequests().firstOrNull { it.id == id && it.tag == tag }?.listener?.onAdClosed(tag, false)
    }

    companion object {
        // The service that the splash set up; null while the app runs without it
        var instance: AdManager? = null
    }
}

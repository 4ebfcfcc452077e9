package adsetup

// How the ad service draws its full-screen ads
class AdConfig(val backgroundColor: Int)

// The ad service's app id and key
class AdKeys(val appId: String, val appKey: String)

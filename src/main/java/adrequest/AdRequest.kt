package adrequest

import adlistener.AdListener

// An ad that a screen may show: its unit id, the tag it is shown under, and who hears when it closes
class AdRequest(val id: String, val tag: String, val listener: AdListener? = null)

package adoptions

// Options of an ad unit: whether it is enabled
class AdOptions(val enabled: Boolean)

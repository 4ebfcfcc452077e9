package result

import com.garnovia.view.activity.ResultActivity
import pricing.PriceTable

// The money that the entered gems are worth at the chosen pack's price per gem, two decimals; null without a pack number
fun loadPriceNormal(activity: ResultActivity): String? {
    val pack = activity.packId?.toIntOrNull() ?: return null
    // The default locale picks the separator, so this may read 10,98.
    return "%.2f".format(activity.amount * PriceTable.priceForPack(pack) / PriceTable.gemsForPack(pack))
}

// The gems that the entered amount of money buys at the chosen pack's price per gem; null without a pack number
fun loadPriceInverse(activity: ResultActivity): Float? {
    val pack = activity.packId?.toIntOrNull() ?: return null
    // Left unrounded; a pack price of 0 gives Infinity or NaN instead of throwing.
    return activity.amount.toFloat() * PriceTable.gemsForPack(pack) / PriceTable.priceForPack(pack)
}

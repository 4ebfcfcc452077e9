/*
 * Maps pack numbers 1 to 5 to gem counts and prices; any other number gets 2000 gems at 109.99.
 */
package pricing

object PriceTable {
    fun priceForPack(pack: Int): Float = when (gemsForPack(pack)) {
        30 -> 2.29f; 80 -> 5.49f; 170 -> 10.99f; 360 -> 21.99f; 950 -> 54.99f; else -> 109.99f
    }

    fun gemsForPack(pack: Int): Int = when (pack) {
        1 -> 30; 2 -> 80; 3 -> 170; 4 -> 360; 5 -> 950; else -> 2000
    }
}

package pricing

/**
 * Adds parentheses only: no symbol, amount or locale formatting.
 */
object PriceFormatter {
    // The currency as the amount field's hint shows it, for example "(ARS)"
    fun format(currencyCode: String): String = "($currencyCode)"
}

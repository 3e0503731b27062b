package unnamed

import java.text.NumberFormat
import java.util.Currency

/** Store prices as shown on the paywall: the amount in its currency's own format, e.g. "$4.99". */
object PriceFormatter {
    @JvmStatic
    fun format(amount: Float, currencyCode: String): String = try {
        NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyCode) }.format(amount)
    } catch (e: IllegalArgumentException) {
        // Not an ISO 4217 code: the code itself goes before the amount.
        "$currencyCode ${"%.2f".format(amount)}"
    }
}

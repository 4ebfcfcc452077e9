/*
 * Follows the pack flow and its extras: choosing a pack, entering a value in the calculator, and
 * the result that each direction shows. Results are read only after waitFor, since ResultActivity
 * computes them in a coroutine after onCreate.
 */
package com.garnovia.view.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quadetra.brawlstars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PackFlowTest {

    @Test
    fun tappingPacksChecksOnlyTheLastAndContinueCarriesIt() {
        val pack = start(SelectPackActivity::class.java, "direction" to 1, "amount" to 5)
        pack.findViewById<View>(R.id.img80).performClick()
        // img80 was tapped first, so the expected list also shows that tapping img170 clears the
        // earlier choice.
        pack.findViewById<View>(R.id.img170).performClick()
        // Only the third button is checked, matching pack_id "3" below; PackClickListener
        // subtracts one from the pack number to index radioButtons.
        assertEquals(listOf(false, false, true, false, false, false), pack.radioButtons.map { it.isChecked })
        waitFor { pack.findViewById<View>(R.id.btnContinue).visibility == View.VISIBLE }
        pack.findViewById<View>(R.id.btnContinue).performClick()
        val next = shadowOf(pack).nextStartedActivity
        assertEquals(GemsToUsdCalculatorActivity::class.java.name, next.component!!.className)
        assertEquals("3", next.getStringExtra("pack_id"))
        assertEquals(1, next.getIntExtra("direction", -1))
        assertEquals(5, next.getIntExtra("amount", -1))
    }

    @Test
    fun calculatorIgnoresEmptyRejectsNonIntAndOpensResult() {
        val calculator = start(GemsToUsdCalculatorActivity::class.java, "pack_id" to "2", "direction" to 1)
        assertEquals(calculator.getString(R.string.lbl_enter_gem_account), calculator.findViewById<TextView>(R.id.lblTitle).text)
        val field = calculator.findViewById<EditText>(R.id.fieldGems)
        // An empty field is expected to do nothing: no toast and no result screen.
        clickText(calculator, R.string.lbl_calculate)
        assertNull(ShadowToast.getTextOfLatestToast())
        // 99999999999 is above Int.MAX_VALUE, 2147483647, so it cannot become the Int amount and
        // is rejected with a toast.
        field.setText("99999999999")
        clickText(calculator, R.string.lbl_calculate)
        assertEquals(calculator.getString(R.string.msg_invalid_value), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(calculator).nextStartedActivity)
        field.setText("160")
        clickText(calculator, R.string.lbl_calculate)
        val next = shadowOf(calculator).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, next.component!!.className)
        assertEquals(160, next.getIntExtra("amount", -1))
        assertEquals("2", next.getStringExtra("pack_id"))
        assertEquals(1, next.getIntExtra("direction", -1))
    }

    /**
     * A null or non-numeric pack id goes in as a string extra; the helper waits until lblResult
     * has text, since the loaders run in lifecycleScope.
     */
    private fun result(direction: Int, packId: String?, amount: Int): ResultActivity {
        val result = start(ResultActivity::class.java, "direction" to direction, "pack_id" to packId, "amount" to amount)
        waitFor { result.findViewById<TextView>(R.id.lblResult).text.isNotEmpty() }
        return result
    }

    private fun shown(result: ResultActivity) = result.findViewById<TextView>(R.id.lblResult).text.toString()

    @Test
    fun resultPricesGemsInMoneyAtThePacksPrice() {
        // Direction 1 follows loadPriceNormal's formula, amount × price ÷ gems of the pack to two
        // decimals: 30 gems at pack 1 must read 2.29.
        assertEquals("2.29", shown(result(1, "1", 30)))
        assertEquals("10.98", shown(result(1, "2", 160)))
    }

    @Test
    fun resultGivesTheGemsThatMoneyBuys() {
        // Direction 0 follows loadPriceInverse, amount × gems ÷ price of the pack: 11 at pack 3
        // must read 170, shown as a whole number.
        val result = result(0, "3", 11)
        assertEquals("170", shown(result))
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.imgCurrencyResult).visibility)
        assertEquals("360", shown(result(0, "4", 22)))
    }

    @Test
    fun resultWithoutPackNumberShowsZeroAndError() {
        // toIntOrNull yields null both for a null id and for "x", so each price function has no
        // pack and returns null.
        for ((direction, packId) in listOf(1 to null, 0 to "x")) {
            // Resets toasts so that the sww checked below comes from this run, not from the
            // previous one.
            ShadowToast.reset()
            val result = result(direction, packId, 30)
            assertEquals("0", shown(result))
            assertEquals(result.getString(R.string.sww), ShadowToast.getTextOfLatestToast())
        }
    }
}

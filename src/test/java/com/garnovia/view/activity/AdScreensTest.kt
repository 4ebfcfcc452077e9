/*
 * Checks how back presses end ad screens: the result screen's rating dialog, the pack screen's
 * back button, and both of them with no ad service at all. Every test but the last runs with an ad
 * service whose show reports the matching ad closed and unshown to its screen at once.
 */
package com.garnovia.view.activity

import admanager.AdManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quadetra.brawlstars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdScreensTest {

    @Before
    fun setUpAdService() {
        // Runs before each test; the mode is only stored, since show never reads it.
        AdManager.instance = AdManager(3, null, null)
    }

    /**
     * Opens a direction-1 result for pack 1 and presses back, which is expected to raise the
     * rating dialog instead of ending the screen.
     */
    private fun backToRating(): Pair<ResultActivity, AlertDialog> {
        val result = start(ResultActivity::class.java, "direction" to 1, "pack_id" to "1", "amount" to 30)
        result.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return result to dialog
    }

    // The dialog hands a button's click to its handler through the main looper
    private fun answer(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun laterEndsTheResultThroughTheResultAd() {
        val (result, dialog) = backToRating()
        // The negative button only calls the rating listener's onRateLater, so the screen must end
        // by way of that call.
        answer(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(result.isFinishing)
    }

    @Test
    fun ratingOpensTheStoreAndKeepsTheResultUntilTheNextBack() {
        val (result, dialog) = backToRating()
        // The positive button stores the rated flag, opens the store page for the package name and
        // reports true.
        answer(dialog, DialogInterface.BUTTON_POSITIVE)
        val store = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.quadetra.brawlstars", store.dataString)
        assertFalse(result.isFinishing)
        // Once the user has rated, this back press is expected to end the screen.
        result.onBackPressed()
        assertTrue(result.isFinishing)
    }

    @Test
    fun backOnPacksEndsThemThroughTheBackInterstitial() {
        val pack = start(SelectPackActivity::class.java)
        pack.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(pack.isFinishing)
    }

    @Test
    fun withoutAdServiceBackStillEndsTheScreens() {
        // Clears the instance that setUp installed, so adManager reads null and back must end
        // screens without any ad.
        AdManager.instance = null
        val calculator = start(GemsToUsdCalculatorActivity::class.java)
        calculator.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(calculator.isFinishing)
        val (result, dialog) = backToRating()
        answer(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(result.isFinishing)
    }
}

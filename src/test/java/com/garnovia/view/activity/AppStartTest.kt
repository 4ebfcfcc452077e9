/*
 * Checks the app's start: the launcher screen runs to the introduction with the ad SDKs set up,
 * and a failed remote config fetch instead ends the splash with an error toast.
 */
package com.garnovia.view.activity

import adsetup.AdKeys
import android.app.Activity
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quadetra.brawlstars.R
import com.unity3d.mediation.UnityMediation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screens.SplashLoader

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    // Also the README's start command: the manifest's launcher runs to the screen it reaches
    @Test
    fun launcherRunsSplashToIntroduction() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Takes the screen from the manifest's launch intent rather than naming it, so the test
        // follows whichever activity the manifest marks as launcher.
        val screen = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(screen, launch).setup().get()
        waitFor { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(IntroductionActivity::class.java.name, next.component!!.className)
        assertTrue(AudienceNetworkAds.isInitialized(app))
        assertEquals("YOUR_UNITY_GAME_ID", UnityMediation.configuration!!.gameId)
        // Robolectric records started intents without launching them, so the introduction is built
        // here from the recorded intent.
        val reached = Robolectric.buildActivity(IntroductionActivity::class.java, next).setup().get()
        println("Launcher started ${screen.simpleName}, which reached ${reached.javaClass.simpleName}")
    }

    @Test
    fun failedFetchEndsSplashWithError() {
        val splash = start(SplashActivity::class.java)
        waitFor { splash.isFinishing }
        // Drops the intents that the splash's own start recorded, so the final null check sees
        // only what the failed fetch starts.
        shadowOf(splash).clearNextStartedActivities()
        val offline = object : FirebaseRemoteConfig() {
            // Tasks.forException returns a task that has already failed, so startProcess's failure
            // listener runs and its success listener never does.
            override fun fetchAndActivate(): Task<Boolean> = Tasks.forException(Exception("offline"))
        }
        SplashLoader(splash).startProcess(offline, "ad_service", splash, splash.buildAdConfig(), AdKeys("id", "key"))
        // The task's listener is delivered through the main looper, so waitFor pumps it until the
        // error toast appears.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(splash.getString(R.string.sww), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}

package com.garnovia.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Starts a screen as the app does, with the given extras
fun <T : Activity> start(screen: Class<T>, vararg extras: Pair<String, Any?>): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), screen)
    for ((key, value) in extras) {
        // Anything not an Int, null included, is put as String?; other types fail the cast.
        when (value) {
            is Int -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value as String?)
        }
    }
    return Robolectric.buildActivity(screen, intent).setup().get()
}

// Runs the main looper until the condition holds, while background work goes on
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // The real sleep lets background threads run; idleFor only advances the main looper.
        Thread.sleep(10)
    }
}

// Clicks the one view that shows the given text
fun clickText(activity: Activity, textRes: Int) {
    val views = ArrayList<View>()
    activity.window.decorView.findViewsWithText(views, activity.getString(textRes), View.FIND_VIEWS_WITH_TEXT)
    // single() throws when no view or several views show the text.
    views.single().performClick()
}

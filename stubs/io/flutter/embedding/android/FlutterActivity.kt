/*
 * Stand-in for Flutter's FlutterActivity, which no registry serves: a plain activity with no Flutter engine
 * behind it. It shows an empty view where the engine would draw the Flutter UI.
 */
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

open class FlutterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }
}

/*
 * Android activity whose screen the Flutter engine renders.
 */
package com.quadetra.brawlstars

import io.flutter.embedding.android.FlutterActivity

/**
 * Adds nothing; all behaviour is inherited from FlutterActivity.
 */
class MainActivity : FlutterActivity()

/*
 * Fetches the bg_gif drawable with Glide at its original size, returning null if any step throws.
 */
package com.garnovia.view.activity

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.quadetra.brawlstars.R

// Loads the background GIF
class GuideGifLoader(val context: Context) {

    // Method to load gif
    fun load(): Drawable? {

        return try {

            val gifRequest = Glide.with(context).load(R.drawable.bg_gif)

            // SIZE_ORIGINAL for both sides asks Glide not to scale the decoded image.
            val future = gifRequest.submit(
                Target.SIZE_ORIGINAL,
                Target.SIZE_ORIGINAL
            )

            future.get()

        } catch (e: Exception) {
            null
        }
    }
}

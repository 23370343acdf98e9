package app.navigation

import android.graphics.drawable.Animatable
import android.widget.ImageView
import app.res.ViewIds

/**
 * Runs once the card's icon has been laid out: an animated icon (an Animatable drawable, such as
 * an animated vector) starts playing then; a still icon is left as it is.
 */
class IconRunnable(private val view: NavigationItemView) : Runnable {

    override fun run() {
        val icon = view.findViewById<ImageView>(ViewIds.navigation_icon) ?: return
        val drawable = icon.drawable
        if (drawable is Animatable && !drawable.isRunning) {
            drawable.start()
        }
    }
}

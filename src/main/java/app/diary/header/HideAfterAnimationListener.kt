/*
 * Clears the item's isFullGrid flag once an animation ends, so span lookup afterwards returns the
 * reduced span.
 */
package app.diary.header

import android.view.animation.Animation

import app.diary.item.DiaryDaySettings

class HideAfterAnimationListener(val item: DiaryDaySettings) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        item.isFullGrid = false
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}

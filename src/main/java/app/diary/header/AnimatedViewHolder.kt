/*
 * Provides a base view holder for diary rows that shifts a view's left margin to one of two
 * keylines and slides newly added rows in from the right. The slide attaches a
 * HideAfterAnimationListener, which clears the item's isFullGrid flag when the slide finishes.
 * From then on, DiarySpanSizeLookup gives those row types the reduced span instead of the full
 * row, so the flag's value before and after the slide decides the row's width.
 */
package app.diary.header

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.pro.pft.R

import app.diary.item.DiaryDaySettings

open class AnimatedViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Uses keyline2 when secondKeyline is true and keyline1 otherwise. The dimension is read in
     * pixels and truncated to an Int by toInt.
     */
    fun setLeftKeyline(view: View, secondKeyline: Boolean) {
        // The cast requires the view's layout params to be RecyclerView.LayoutParams; any other
        // params type throws ClassCastException.
        val param = view.layoutParams as RecyclerView.LayoutParams
        val parameter = if (secondKeyline) R.dimen.keyline2 else R.dimen.keyline1
        param.leftMargin = itemView.resources.getDimension(parameter).toInt()
        view.layoutParams = param
    }

    /**
     * Slides the row in from the right screen edge after 750 ms, only when the item is newly
     * added.
     */
    fun animateEnter(item: DiaryDaySettings) {
        if (item.isNewAdded) {
            val displayMetrics = DisplayMetrics()
            val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Display width in pixels, so the row starts exactly one screen width to the right of
            // its resting place.
            val width = displayMetrics.widthPixels.toFloat()

            val animation: Animation = TranslateAnimation(width, 0f, 0f, 0f)
            animation.interpolator = DecelerateInterpolator(3f)
            animation.startOffset = 750
            animation.duration = 200
            // When the slide ends, the listener clears isFullGrid, which narrows the row's span.
            animation.setAnimationListener(HideAfterAnimationListener(item))
            itemView.startAnimation(animation)
        }
    }

    companion object
}

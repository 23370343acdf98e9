package app.core.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Marks the view as the chosen option. */
fun View.highlightView() {
    isSelected = true
    alpha = 1f
}

/** Marks the view as not chosen. */
fun View.unHighlightView() {
    isSelected = false
    alpha = 0.5f
}

/**
 * A press held on the view repeats action: first initialDelayMillis after the long press, then every repeatMillis,
 * each step with the haptic feedback feedbackConstant when hapticEnabled. Lifting the finger stops it.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setupHapticClick(action: () -> Unit, initialDelayMillis: Int, repeatMillis: Int, hapticEnabled: Boolean, feedbackConstant: Int) {
    isHapticFeedbackEnabled = hapticEnabled
    val repeat = object : Runnable {
        override fun run() {
            if (hapticEnabled) {
                performHapticFeedback(feedbackConstant)
            }
            action()
            postDelayed(this, repeatMillis.toLong())
        }
    }
    setOnLongClickListener {
        postDelayed(repeat, initialDelayMillis.toLong())
        true
    }
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(repeat)
        }
        false
    }
}

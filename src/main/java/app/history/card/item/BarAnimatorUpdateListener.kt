/*
 * Animates a HistoryBarView's bar by copying each animator value into the bar_progress layout
 * height.
 */
package app.history.card.item

import android.animation.ValueAnimator
import kotlinx.android.synthetic.main.widget_history_card_item.view.*

class BarAnimatorUpdateListener(private val mBarView: HistoryBarView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val barLayoutParams = mBarView.bar_progress.layoutParams
        // The cast requires an ofInt animator, which is how HistoryBarView builds it.
        barLayoutParams.height = valueAnimator.animatedValue as Int
        mBarView.bar_progress.requestLayout()
    }
}

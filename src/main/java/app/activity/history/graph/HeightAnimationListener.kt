/*
 * Applies each frame of a bar height animation: the animator's current integer becomes the
 * bar_progress view's layout height, and a relayout request makes the change appear.
 */
package app.activity.history.graph

import android.animation.ValueAnimator
import android.widget.FrameLayout
import app.res.R

class HeightAnimationListener(
	private val holder: BarViewHolder
) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val progressBar = holder.itemView.findViewById<FrameLayout>(R.id.bar_progress)

		with(progressBar) {
			// apply the height to the view
			layoutParams.height = animation.animatedValue as Int
			requestLayout()
		}
	}
}

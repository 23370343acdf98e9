/*
 * Adds a scale-up pop to newly added RecyclerView items, layered on top of DefaultItemAnimator's
 * own add animation.
 */
package app.coach.select.clients.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ScaleAddItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        holder?.itemView?.let {
            // Scales both axes from 0 to 1 around the item's centre.
            val animation = ScaleAnimation(
                0F, 1F, 0F, 1F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F
            ).apply {
                // With an overshoot tension of 2, the item grows past full size before settling,
                // over 300 ms that start 200 ms after the add.
                interpolator = OvershootInterpolator(2F)
                duration = 300
                startOffset = 200
                // Keeps the final full scale once the animation ends.
                fillAfter = true
            }
            it.startAnimation(animation)
        }
        // Delegating keeps DefaultItemAnimator's own add handling, which runs alongside the scale
        // animation.
        return super.animateAdd(holder)
    }
}

package app.dortenor.viewholder

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import ui.reorder.DragHolder

/**
 * Listens for dragging updates and animates the scale of the [ScaleAnimViewHolder.itemView] accordingly.
 *
 * Call [animateScale] manually if you need to trigger the animation other than when dragging.
 */
open class ScaleAnimViewHolder(view: View) : RecyclerView.ViewHolder(view), DragHolder {
    override fun onDragStarted() {
        animateScale(scale = 0.95f)
    }

    override fun onDragEnded() {
        animateScale(scale = 1f)
    }

    fun animateScale(scale: Float) {
        // Starts from the current scaleY, so a drag that ends mid-animation scales back from
        // wherever it stopped rather than jumping.
        val animator = ValueAnimator.ofFloat(itemView.scaleY, scale)
        animator.duration = 200
        animator.interpolator = AccelerateDecelerateInterpolator()
        // scaleX follows scaleY, keeping the item's proportions while shrinking to 0.95 on drag
        // and returning to 1 on drop.
        animator.addUpdateListener { valueAnimator ->
            val animatedScale = valueAnimator.animatedValue as Float
            itemView.scaleY = animatedScale
            itemView.scaleX = animatedScale
        }
        animator.start()
    }

}

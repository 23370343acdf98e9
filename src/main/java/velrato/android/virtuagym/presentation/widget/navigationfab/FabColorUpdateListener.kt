package velrato.android.virtuagym.presentation.widget.navigationfab

import android.animation.ValueAnimator
import android.content.res.ColorStateList

/** Tints the fab's background with each colour of the running colour animation. */
class FabColorUpdateListener(private val fab: BrandAwareNavigationFab) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fab.backgroundTintList = ColorStateList.valueOf(animation.animatedValue as Int)
    }
}

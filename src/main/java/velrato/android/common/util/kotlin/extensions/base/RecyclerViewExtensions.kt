package velrato.android.common.util.kotlin.extensions.base

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** Items that change in place are not faded out and in again. */
fun RecyclerView.makeItemAnimatorSuitableForLoops() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

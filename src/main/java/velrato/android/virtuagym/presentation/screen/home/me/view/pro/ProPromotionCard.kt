package velrato.android.virtuagym.presentation.screen.home.me.view.pro

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The Pro promotion card of the Me screen. The Me screen only asks it to refresh its visibility;
 * it stays hidden until a promotion is available.
 */
class ProPromotionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Hidden: no promotion is offered. */
    fun refreshVisibility() {
        visibility = GONE
    }
}

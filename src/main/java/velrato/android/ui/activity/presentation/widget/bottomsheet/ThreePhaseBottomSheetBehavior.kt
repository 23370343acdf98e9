package velrato.android.ui.activity.presentation.widget.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The activity player's bottom sheet: collapsed to the timeline, anchored at [anchorOffset] over the
 * page, or expanded. Its slides are handed to [slideCallback].
 */
class ThreePhaseBottomSheetBehavior : BottomSheetBehavior<View>() {

    interface SlideCallback {
        fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    var hasAnchorOffset = false
    var anchorOffset = 0
    var slideCallback: SlideCallback? = null

    /** Whether the sheet can be swiped away (the material behaviour's isHideable). */
    var hideable: Boolean
        @JvmName("hideableState") get() = isHideable
        @JvmName("setHideableState") set(value) {
            isHideable = value
        }

    /** True while the peek height is the automatic one. */
    val peekHeightAuto: Boolean
        get() = peekHeight == PEEK_HEIGHT_AUTO

    init {
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                slideCallback?.onSlide(bottomSheet, slideOffset)
            }
        })
    }
}

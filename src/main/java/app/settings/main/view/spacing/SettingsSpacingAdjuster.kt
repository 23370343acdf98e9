/*
 * Resizes an empty spacer so the visible settings items plus the spacer fill the scroll view's
 * measured height, minus the status bar. It reads measured heights, so its numbers only make sense
 * after a measure pass.
 */
package app.settings.main.view.spacing

import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.core.view.ViewUtils
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity
import velrato.android.virtuagym.pro.pft.R
import kotlin.math.max

class SettingsSpacingAdjuster(private val activity: SettingsActivity) : Runnable {

    override fun run() {
        var currentArrangedHeightsCombined = 0

        for (it in SettingsActivity.getItems(activity)) {
            if (it.visibility == View.VISIBLE) {
                currentArrangedHeightsCombined += it.measuredHeight
            }
        }

        val scrollView = activity.findViewById<NestedScrollView>(R.id.scroll_view)
        // For example, a scroll view of 2000, items of 1500 and a status bar of 100 leave 400 for
        // the spacer.
        val spaceToFillWithSpacer = scrollView.measuredHeight - currentArrangedHeightsCombined - ViewUtils.getStatusBarHeight(activity)
        val spacer = activity.findViewById<Space>(R.id.empty_spacing)
        val params = (spacer.layoutParams as ConstraintLayout.LayoutParams)
        // Clamped at zero when the items overflow; reassigning layoutParams triggers a new layout.
        params.height = max(spaceToFillWithSpacer, 0)
        spacer.layoutParams = params
    }
}

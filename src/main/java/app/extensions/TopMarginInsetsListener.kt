/*
 * Adds the top system window inset, typically the status bar height, once to the top margin of the
 * view receiving insets.
 */
package app.extensions

import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

class TopMarginInsetsListener(
    val view: View
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams

        val statusBarHeight = insets.systemWindowInsetTop
        layoutParams.topMargin += statusBarHeight
        view.layoutParams = layoutParams

        // Unregistering prevents repeat dispatches from growing the margin, e.g. 0 plus 72 would
        // reach 144 on a second call.
        this.view.setOnApplyWindowInsetsListener(null)

        return insets
    }

}

/*
 * Listens on one view, usually a parent, and adds the bottom inset once to the held view's
 * ConstraintLayout bottom margin.
 */
package app.extensions

import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.view.ViewUtils

class ParentBottomMarginInsetsListener(
    val view: View
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // The margin change goes to the held view, not the view whose listener fired.
        val layoutParams = this.view.layoutParams as ConstraintLayout.LayoutParams

        val bottomInset = ViewUtils.getBottomInset(insets)
        layoutParams.bottomMargin += bottomInset
        this.view.layoutParams = layoutParams

        // Removing the listener from the dispatching view keeps the inset from being added again
        // on each later insets pass.
        view.setOnApplyWindowInsetsListener(null)

        return insets
    }

}

/*
 * Adds the bottom inset from ViewUtils once to the bottom margin of the view receiving insets,
 * then detaches itself from the held view.
 */
package app.extensions

import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.view.ViewUtils

class BottomMarginInsetsListener(
    val view: View
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams

        val bottomInset = ViewUtils.getBottomInset(insets)
        layoutParams.bottomMargin += bottomInset
        view.layoutParams = layoutParams

        // Detaching stops later dispatches from stacking the inset, e.g. margin 16 plus inset 48
        // gives 64, but would become 112 on a second pass.
        this.view.setOnApplyWindowInsetsListener(null)

        return insets
    }

}

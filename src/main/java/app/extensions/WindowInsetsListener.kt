/*
 * Adds the bottom system window inset to a ConstraintLayout child's bottom margin, then removes
 * itself so the inset is applied once.
 */
package app.extensions

import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

class WindowInsetsListener(private val view: View) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        (view.layoutParams as ConstraintLayout.LayoutParams).bottomMargin += insets.systemWindowInsetBottom
        // Reassigning the same params makes the view request a layout, so the new margin takes
        // effect.
        view.layoutParams = view.layoutParams
        this.view.setOnApplyWindowInsetsListener(null)
        return insets
    }
}

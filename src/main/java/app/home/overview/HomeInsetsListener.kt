/*
 * Raises the view's bottom margin by the system window's bottom inset so it sits above the system
 * bars. It then detaches the insets listener from the activity's `fab_button`.
 */
package app.home.overview

import android.view.View
import android.view.WindowInsets
import androidx.coordinatorlayout.widget.CoordinatorLayout
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab

class HomeInsetsListener(private val activity: HomeActivity) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        // Adds to the existing margin: 16 px plus a 48 px inset gives 64 px.
        layoutParams.bottomMargin += insets.systemWindowInsetBottom

        view.layoutParams = layoutParams

        // Do not forget to remove listener after changes.
        val button: BrandAwareNavigationFab = activity.findViewById(R.id.fab_button)
        button.setOnApplyWindowInsetsListener(null)

        // The insets are returned unconsumed, so they keep propagating.
        return insets
    }
}

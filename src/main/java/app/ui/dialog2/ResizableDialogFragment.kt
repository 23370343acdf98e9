/*
 * A dialog fragment base that sets a container's width to a percentage of the screen width and
 * makes the dialog window's background transparent.
 */
package app.ui.dialog2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

open class ResizableDialogFragment : DialogFragment() {

    companion object

    fun applyWidthPercent(
            dialogContainer: View,
            widthPercent: Int? = null,
            heightPercent : Int? = null
    ) {
        // The cast throws unless the container's layout params are ConstraintLayout params.
        val layoutParams = dialogContainer.layoutParams as ConstraintLayout.LayoutParams

        widthPercent?.let {
            // For example, 80 on a 1080-pixel-wide display gives 0.8 × 1080 = 864 pixels. A null
            // widthPercent leaves the width as it was.
            layoutParams.width = (widthPercent / 100F * resources.displayMetrics.widthPixels).toInt()
        }

        dialogContainer.layoutParams = layoutParams

        // dialog!! throws if the fragment has no dialog yet, so this method must be called after
        // the dialog exists.
        dialog!!.apply {
            //No background
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

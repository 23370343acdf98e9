package app.filter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing to the bottom of list items.
 * The last item doesn't get spacing, unless includeLast is set.
 */
internal class BottomSpacingDecoration constructor(
    private val bottomSpacing: Int,
    private val includeLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter!!

        val size = adapter.itemCount
        val indexOfLastItem = if (!includeLast) size - 1 else size // @GOTCHA size will always be one higher than last index
        if (parent.getChildAdapterPosition(view) < indexOfLastItem) {
            outRect.bottom = bottomSpacing
        }
    }
}

/*
 * Adds spacing around group items so they lay out as two columns, giving each outer edge a full
 * keyline and splitting the middle gap into two halves. Column parity comes from the adapter
 * position minus startOffset for joined items or endOffset for the rest.
 */
package app.group.overview.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.group.overview.model.GroupListItem
import velrato.android.virtuagym.pro.pft.R

class GroupOverviewItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as GroupOverviewAdapter
        val viewType = adapter.getItemViewType(position)
        // Only group items (view type 2) are laid out in two columns
        if (viewType == 2) {
            val columnGap = view.resources.getDimensionPixelSize(R.dimen.keyline1)
            var columnPosition = position
            val item = adapter.items[position]
            if (item is GroupListItem) {
                // Rows of type 2 that are not GroupListItem keep their raw position for parity.
                columnPosition -= if (item.joined) adapter.startOffset else adapter.endOffset
            }

            // Example: with a 16px keyline, columnPosition 4 gets left 16 and right 8, and its
            // neighbour at 5 gets left 8 and right 16, so the middle gap totals 16.
            if (columnPosition % 2 == 0) {
                // Even column
                outRect.left = columnGap
                outRect.right = columnGap / 2
            } else {
                // Odd column
                outRect.left = columnGap / 2
                outRect.right = columnGap
            }

            outRect.bottom = columnGap
        }
    }

}

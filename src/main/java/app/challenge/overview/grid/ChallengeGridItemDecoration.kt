/*
 * Sets grid tile margins from keyline1 so each row holds two tiles, with a full keyline on the
 * outer edge and half a keyline on the inner edge. Only view type 2 tiles get offsets; headers get
 * none.
 */
package app.challenge.overview.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import challenge.grid.ChallengeItem
import velrato.android.virtuagym.pro.pft.R

class ChallengeGridItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Calculate offsets of grid items based on position and current column configuration
        val itemPosition = parent.getChildAdapterPosition(view)

        val adapter = parent.adapter as ChallengeGridAdapter

        val viewType = adapter.getItemViewType(itemPosition)

        val showSubHeader = viewType == 2
        val firstShowSubHeader = adapter.getItemViewType(0) != 2
        if (showSubHeader) {
            val item = adapter.getItem(itemPosition) as ChallengeItem
            val keyline = view.resources.getDimensionPixelSize(R.dimen.keyline1)

            // Parity flips only when a header comes first and the joined count is odd. For
            // example, a header at 0 with 3 joined makes odd positions count as matching.
            val isEven = !(firstShowSubHeader && adapter.highlightedCount % 2 != 0)

            val evenOddMatch: Boolean
            evenOddMatch = if (isEven) {
                itemPosition % 2 == 0
            } else {
                itemPosition % 2 == 1
            }

            var placeAtLeft: Boolean

            // Under even parity, a joined tile goes left when its position does not match.
            // Otherwise a matching position goes left, e.g. position 1 with flipped parity goes
            // left.
            placeAtLeft = if (item.challenge.joined && isEven) {
                !evenOddMatch
            } else {
                evenOddMatch
            }

            if (placeAtLeft) {
                outRect.left = keyline
                outRect.right = keyline / 2
            } else {
                outRect.left = keyline / 2
                outRect.right = keyline
            }

            outRect.bottom = keyline

            // Add padding at top to first tiles
            if (itemPosition < 2 && !firstShowSubHeader) {
                outRect.top = keyline
            }
        }
    }
}

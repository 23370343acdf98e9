package app.diary.list

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.pro.pft.R

import app.diary.header.DiaryAdapter

/**
 * Adds spacing to the diary list.
 *
 * @param showFirstSpacing    Set this to true if you want to show the spacing of a DiaryDayHeader even when it is at the top of the screen
 */
class DiaryItemDecoration2(
        val context: Context,
        val adapter: DiaryAdapter,
        val showFirstSpacing: Boolean = true
) : RecyclerView.ItemDecoration() {

    fun needsSpacing(position: Int): Boolean {
        val showAtFirst = showFirstSpacing
        // When showFirstSpacing is true both flags are true, so this returns true for every
        // position.
        val showAtStart = showFirstSpacing || !showFirstSpacing && position > 1

        return showAtFirst || showAtStart
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The dimension is read on every call, so the spacing follows the current resources.
        val spacing = context.resources.getDimension(R.dimen.content_spacing).toInt()

        val position = parent.getChildAdapterPosition(view)
        val viewType = adapter.getItemViewType(position)

        // View types 3 and 2 get top spacing only, with type 2 also getting bottom spacing; type
        // 10 gets no offsets.
        if (viewType == 3) {
            if (needsSpacing(position)) {
                outRect.top = spacing
            }
        } else if (viewType == 2) {
            if (needsSpacing(position)) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else if (viewType == 10) {
            // No spacing around note header view holder
        } else {
            // If the item above the current one is a header and spacing is needed
            if (position > 0 && adapter.getItem(position - 1).viewType == 3 && needsSpacing(position)) {
                outRect.top = spacing
            } else {
                // A 2 pixel top offset separates items that do not follow a header.
                outRect.top = 2
            }

            // Every other view holder always has bottom spacing
            outRect.bottom = spacing
        }
    }
}

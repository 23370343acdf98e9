package app.diary.header

import androidx.recyclerview.widget.GridLayoutManager

import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryGridLayoutManager

import app.diary.item.DiaryDaySettings

/**
 * Maps each item's view type to a column span, letting half-width items share one row.
 */
class DiarySpanSizeLookup(val layoutManager: DiaryGridLayoutManager) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        when (layoutManager.adapter.items[position].viewType) {
            3 -> return layoutManager.halfSpan
            // Types 3 and 4 together fill exactly one row even when the full span is odd.
            4 -> return layoutManager.fullSpan - layoutManager.halfSpan
            2 -> return layoutManager.fullSpan
            10 -> return layoutManager.fullSpan

            // These types are cast to DiaryDaySettings; they take the full row while
            // isFullGrid is set, and the remaining span once it is cleared.
            5, 7, 6, 8 -> {
                val item = layoutManager.adapter.items[position]
                val isFullGrid: Boolean = (item as DiaryDaySettings).isFullGrid
                return if (isFullGrid) layoutManager.fullSpan else layoutManager.fullSpan - layoutManager.halfSpan
            }
            else -> return layoutManager.fullSpan
        }
    }
}

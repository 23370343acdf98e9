package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.diary.header.DiaryAdapter
import app.diary.header.DiarySpanSizeLookup

/**
 * Grid of the diary list: a day header takes halfSpan, the items of that day the rest of the row.
 */
class DiaryGridLayoutManager(context: Context, val adapter: DiaryAdapter) : GridLayoutManager(context, 2) {

    val fullSpan: Int get() = spanCount
    val halfSpan: Int get() = spanCount / 2

    init {
        spanSizeLookup = DiarySpanSizeLookup(this)
    }
}

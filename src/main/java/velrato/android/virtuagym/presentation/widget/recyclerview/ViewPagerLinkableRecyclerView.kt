package velrato.android.virtuagym.presentation.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The schedule's list under the week pager: the pager follows the day at its top (ScheduleScrollListener). */
class ViewPagerLinkableRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)

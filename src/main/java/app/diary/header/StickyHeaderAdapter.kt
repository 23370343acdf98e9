/*
 * Binds the sticky day-header rows of the diary list. createViewHolder inflates the header layout
 * and wraps it in a HeaderViewHolder, which looks up the accent colour once when it is built.
 * bindViewHolder stores the DiaryHeaderItem on the holder, writes a two-letter weekday and a
 * zero-padded day of month, and colours both texts by whether the day is today. It then resets
 * their alpha, and for flagged items starts a fade-out whose end actions receive the holder.
 */
package app.diary.header

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.pro.pft.R

import java.text.DecimalFormat

import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.inflate
import app.core.view.onClick
import app.di.component.WelriNexHeaderComponent
import app.common.domain.branding.ColorItem
import app.diary.item.DiaryHeaderItem
import app.res.ViewIds

class StickyHeaderAdapter(
    private val listener: DiaryAdapter.ItemListener
) : ListItemDelegate {

    class HeaderViewHolder(view: View, val listener: DiaryAdapter.ItemListener) : RecyclerView.ViewHolder(view) {
        /**
         * Only assigned in bindViewHolder, so it must not be read before the holder has been bound
         * once.
         */
        lateinit var item: DiaryHeaderItem

        lateinit var accentColor: ColorItem

        init {
            // Resolved once per holder, so every later bind of a recycled holder reuses the same
            // colour.
            accentColor = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(view).appComponent.provideAccentColor()
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val headerHolder = holder as HeaderViewHolder
        val headerItem = item as DiaryHeaderItem
        headerHolder.item = headerItem

        val dayOfTheWeek = DateUtils.getDayOfWeekString(headerItem.timestamp.dayOfWeek, DateUtils.LENGTH_LONG)

        // Keeps the first two characters of the long weekday name, for example "Monday" becomes
        // "Mo".
        headerHolder.itemView.findViewById<TextView>(ViewIds.day_of_week).text = dayOfTheWeek.substring(0, 2)
        // The "00" pattern pads to two digits, so day 7 shows "07" and day 15 stays "15".
        val dateFormat = DecimalFormat("00")
        headerHolder.itemView.findViewById<TextView>(ViewIds.number_of_month).text = dateFormat.format(headerHolder.item.timestamp.dayOfMonth)

        // Both branches set both colours, because a recycled view would otherwise keep the accent
        // colour of a previous "today" row.
        if (headerHolder.item.timestamp.isToday) {
            headerHolder.itemView.findViewById<TextView>(ViewIds.day_of_week).setTextColor(headerHolder.accentColor.color)
            headerHolder.itemView.findViewById<TextView>(ViewIds.number_of_month).setTextColor(headerHolder.accentColor.color)
        } else {
            headerHolder.itemView.findViewById<TextView>(ViewIds.day_of_week).setTextColor(headerHolder.itemView.resources.getColor(R.color.fg_text_secondary))
            headerHolder.itemView.findViewById<TextView>(ViewIds.number_of_month).setTextColor(headerHolder.itemView.resources.getColor(R.color.fg_text_primary))
        }

        // A new handler bound to this holder is attached on every bind, replacing the one from the
        // view's earlier use.
        headerHolder.itemView.findViewById<ConstraintLayout>(ViewIds.header).onClick(DayClickHandler(headerHolder))

        // Reset the alpha back to 1, a recycled item view may have been faded out
        headerHolder.itemView.findViewById<TextView>(ViewIds.day_of_week).alpha = 1f
        headerHolder.itemView.findViewById<TextView>(ViewIds.number_of_month).alpha = 1f

        // Both texts fade from 1 to 0 over DIARY_HEADER_ANIMATION_DURATION, and each end action
        // gets the holder so it can act once the fade completes.
        if (headerHolder.item.isFlagged) {
            headerHolder.itemView.findViewById<TextView>(ViewIds.day_of_week)
                    .animate()
                    .alpha(0f)
                    .withEndAction(DayOfWeekAnimator(headerHolder))
                    .duration = DIARY_HEADER_ANIMATION_DURATION

            headerHolder.itemView.findViewById<TextView>(ViewIds.number_of_month)
                    .animate()
                    .alpha(0f)
                    .withEndAction(MonthNumberAnimator(headerHolder))
                    .duration = DIARY_HEADER_ANIMATION_DURATION
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_diary_sticky_header)
        return HeaderViewHolder(view, listener)
    }

    companion object {
        /**
         * Animation length in milliseconds, used for both fades.
         */
        const val DIARY_HEADER_ANIMATION_DURATION = 500L
    }
}

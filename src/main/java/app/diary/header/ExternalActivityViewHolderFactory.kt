/*
 * Builds and fills the steps rows of the diary list. createViewHolder wraps a padded TextView in a
 * card that fills the row's width and wraps its height, and bindViewHolder fills that text and
 * sets the tap target for the bound item. bindViewHolder expects holders made by createViewHolder
 * and items that are DiaryStepsItem.
 */
package app.diary.header

import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.diary.item.DiaryStepsItem
import velrato.android.virtuagym.pro.pft.R

/**
 * Diary row (view type 8) for the steps one health source (Neo Health, Google Fit, ...) counted on
 * a day, against the day's steps goal when there is one; a tap goes to the diary's listener.
 */
class ExternalActivityViewHolderFactory(val listener: DiaryAdapter.ItemListener) : ListItemDelegate {

    class StepsViewHolder(val card: CardView, val text: TextView) : RecyclerView.ViewHolder(card)

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val context = viewGroup.context
        val text = TextView(context)
        /**
         * 16 dp turned into pixels by screen density; a density of 2.0 gives 32 px on every side.
         */
        val padding = (context.resources.displayMetrics.density * 16).toInt()
        text.setPadding(padding, padding, padding, padding)
        val card = CardView(context)
        card.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        card.addView(text)
        return StepsViewHolder(card, text)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, listItem: ListItem) {
        // Both casts throw ClassCastException if the adapter routes any other holder or item type
        // here.
        viewHolder as StepsViewHolder
        val item = listItem as DiaryStepsItem
        val resources = viewHolder.card.resources
        val source = item.externalOrigin.technicalName
        // A goal of zero or less picks the string without a goal, which takes only the steps and
        // the source.
        viewHolder.text.text = if (item.stepsGoal > 0) {
            resources.getString(R.string.diary_steps_goal, item.steps, item.stepsGoal, source)
        } else {
            resources.getString(R.string.diary_steps_no_goal, item.steps, source)
        }
        // Set again on every bind so a recycled card reports the item bound now, not an earlier
        // one.
        viewHolder.card.setOnClickListener { listener.onItemClicked(item) }
    }
}

/*
 * Binds activity records into list rows that show a day and month, an optional date divider and an
 * optional note card. Each ListItem caches whether its divider shows. The flag is worked out on
 * first bind by comparing the item's timestamp with the one after it, and the divider text comes
 * from the item's lazy label. Subclasses supply the concrete holder through createViewHolder.
 */
package app.activity.history.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.activity.history.model.ActivityRecord
import app.core.view.hide
import app.core.view.ViewUtils.inflate
import app.core.view.show
import app.res.R
import kotlinx.android.synthetic.main.view_holder_activity_history_list_item.view.*

abstract class ActivityHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	init {
		// Ids come from recordId in getItemId, so record ids must be unique within items for
		// stable ids to hold.
		setHasStableIds(true)
	}

	var items: List<ListItem> = listOf()
	@JvmField
	var selectedPosition: Int = RecyclerView.NO_POSITION

	override fun getItemCount(): Int = items.count()

	override fun getItemId(position: Int): Long = items[position].item.recordId

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		holder as ActivityHistoryViewHolder
		val listItem = items[position]
		// The flag is computed once and kept on the ListItem. For example, if positions 2 and 3
		// fall on the same day, position 2 gets false; if they fall on different days, it gets
		// true. The last position never shows a divider.
		if (listItem.showDateHeader == null) {
			if (position < itemCount - 1) {
				val previousItem = items[position + 1]
				listItem.showDateHeader = !listItem.item.timestamp.isSameDay(previousItem.item.timestamp)
			} else {
				listItem.showDateHeader = false
			}
		}
		val selectedPosition = this.selectedPosition
		holder.itemView.setOnClickListener(ViewHolderClickListener(holder))
		// Compares against the holder's current adapter position. The selected row uses the
		// component colour; other rows use the tertiary and primary text colours.
		if (selectedPosition == holder.adapterPosition) {
			holder.itemView.date_month.setTextColor(holder.component.color)
			holder.itemView.date_day.setTextColor(holder.component.color)
		} else {
			holder.itemView.date_month.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.fg_text_tertiary))
			holder.itemView.date_day.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.fg_text_primary))
		}
		// Date separator
		when (listItem.showDateHeader) {
			// The lazy label is only evaluated here, so rows without a divider never build their
			// title.
			true -> {
				holder.itemView.label.text = listItem.label.value
				holder.itemView.divider.show()
			}
			else -> holder.itemView.divider.hide()
		}
		// Date label
		val record: ActivityRecord = listItem.item
		holder.itemView.date_day.text = record.dayLabel.value
		holder.itemView.date_month.text = listItem.item.monthLabel.value
		holder.bind(listItem.item.typeData)
		// Note
		val note = listItem.item.label
		// A null or empty label hides the note card, since holders are reused.
		val hasNotes = !note.isNullOrEmpty()
		if (hasNotes) {
			holder.itemView.note_card.show()
			holder.itemView.note_text.text = note
		} else {
			holder.itemView.note_card.hide()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return createViewHolder(inflate(parent, R.layout.view_holder_activity_history_list_item))
	}

	abstract fun createViewHolder(v: View): ActivityHistoryViewHolder

}

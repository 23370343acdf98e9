package activity.diary.day.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.drawable.ResLayout

/**
 * An implementation of a {@link RecyclerView.Adapter} that displays a collection of activity items.
 */
class ActivityListAdapter(private val builder: ActivityListBuilder<ActivityListItem>)  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ActivityListItem> = emptyList()

    init {
        // Stable ids require getItemId to return a distinct id per item; duplicate ids would make
        // RecyclerView confuse rows during animations.
        this.setHasStableIds(true)
    }


    /**
     * The whole list is replaced and every row rebound, so no item-level add or remove animations
     * run for this call.
     */
    fun setItems(items: List<ActivityListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(ResLayout.view_holder_activity_list_item, parent, false)

        // Width is taken from the parent's measured width, so rows are 72.5% of it; e.g. a 1000 px
        // parent gives 725 px rows. A parent not yet measured yields 0.
        if (builder.widthScaled) {
            val factor = 0.725f
            val width = factor * parent.measuredWidth
            root.layoutParams.width = width.toInt()
        }
        // The builder's holder must also be a RecyclerView.ViewHolder, or this cast throws.
        return builder.createHolder(root) as RecyclerView.ViewHolder
    }

    /**
     * {@inheritDoc}
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions come from RecyclerView and are within items.size; every holder must implement
        // ItemBinder.
        val item = this.items[position]
        (holder as ActivityListBuilder.ItemBinder).bind(item)
    }


    override fun getItemCount() = items.size


    /**
     * Returns the id that uniquely identifies the element at the given position in the list.
     * @param position The position of the element to get the id of
     * @return The id of the element at a given {@code position}
     */
    override fun getItemId(position: Int): Long = items[position].getId()
}

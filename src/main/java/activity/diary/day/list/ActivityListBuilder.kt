package activity.diary.day.list

import android.view.View

/**
 * A builder to help create an instance of the ActivityListAdapter.
 */
class ActivityListBuilder<Item : ActivityListItem> {
    /**
     * Called back when an item's checkbox changes; set through setCheckListener, which also turns
     * on selectable.
     */
    @set:JvmSynthetic var checkListener: CheckListener<Item>? = null

    /**
     * The [ClickListener] that is called when an item is clicked.
     */
    @set:JvmSynthetic var clickListener: ClickListener<Item>? = null

    /**
     * Set if the items should be selectable.
     */
    var selectable = false

    /**
     * Set if the items in this list need card layout.
     */
    var flat = false

    /**
     * Set if the items in this list need scaled width.
     */
    var widthScaled = false

    /**
     * Callback interface that will be called to propagate check events.
     * Use [ActivityListBuilder.setCheckListener] on the builder to set this.
     */
    interface CheckListener<Item : ActivityListItem> {
        /**
         * Callback invoked when an item is checked or unchecked.
         * @param item The [Item] that has been checked
         * @param checked The checked status of the item.
         */
        fun onCheckChanged(item: Item, checked: Boolean)
    }

    /**
     * Callback interface that will be called to propagate click events.
     * Use [ActivityListBuilder.setClickListener] on the builder to set this.
     */
    interface ClickListener<Item : ActivityListItem> {
        /**
         * Callback invoked when an item is clicked.
         * @param item The [Item] that has been clicked
         */
        fun onClick(item: Item)
    }

    /**
     * Create the view holder with the passed in root view.
     * @param root The root view to inflate.
     * @return The holder that will be used in the adapter.
     */
    fun createHolder(root: View): ItemBinder {
        // The unchecked cast lets one holder type serve any Item subtype; listeners will then
        // receive ActivityListItem values typed as Item.
        return ActivityViewHolder(root, this as ActivityListBuilder<ActivityListItem>)
    }

    /**
     * Set a check listener to have the option of checking multiple items in the list.
     * @param listener The listener that will be called when an item is checked.
     * @return The builder.
     */
    fun setCheckListener(listener: CheckListener<Item>): ActivityListBuilder<Item> {
        // Giving a check listener implies the checkbox must be shown, so selectable is switched on
        // together with it.
        selectable = true
        checkListener = listener
        return this
    }

    /**
     * Set a click listener that is used when clicking on an activity item.
     * @param clickListener The [ClickListener] that is called when an activity is clicked.
     * @return The builder.
     */
    fun setClickListener(clickListener: ClickListener<Item>): ActivityListBuilder<Item> {
        this.clickListener = clickListener
        return this
    }


    interface ItemBinder {
        fun bind(item: ActivityListItem)
    }


    companion object {}
}

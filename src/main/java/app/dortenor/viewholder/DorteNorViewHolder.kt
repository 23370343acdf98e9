/*
 * Binds an item that holds a nested activity list. The first bind gives the inner RecyclerView a
 * linear layout and an ActivityListAdapter whose clicks go through ItemClickCallback, and every
 * bind feeds it the item's ActivityListItem entries. On a count change it clears the link
 * container and posts a LinkedLinesDrawer, which reads this holder's adapter, primaryColor and
 * dimensionConverter. bind must run before adapter or item is read, as both are lateinit.
 */
package app.dortenor.viewholder

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import activity.diary.day.list.ActivityListAdapter
import activity.diary.day.list.ActivityListBuilder
import activity.diary.day.list.ActivityListItem
import app.common.domain.branding.ColorLabel
import app.core.view.ViewUtils
import app.di.component.AppComponentImpl
import app.res.R
import app.units2.PixelConverter

open class DorteNorViewHolder<InnerItem : CheckableListItem, Item : DorteNorItem<InnerItem>>(
    itemView: View,
    @JvmField val listener: ItemClickListener<InnerItem, Item>,
    val itemListener: CheckableItemHolder<out InnerItem, in Item>? = null,
) : ScaleAnimViewHolder(itemView) {

    fun interface ItemClickListener<T : CheckableListItem, Item : DorteNorItem<T>> {

        fun onItemClick(item: Item, position: Int)
    }

    lateinit var adapter: ActivityListAdapter
    lateinit var item: Item

    val primaryColor: ColorLabel = ViewUtils.getAppGraph<AppComponentImpl>().getHttpClient()
    val dimensionConverter: PixelConverter = ViewUtils.getAppGraph<AppComponentImpl>().getLocationSource()

    open fun bind(item: Item) {
        this.item = item

        itemListener?.bind(item)

        // Setup runs only while the inner list has no adapter, so later binds on this view reuse
        // the adapter made here.
        if (itemView.findViewById<RecyclerView>(R.id.list).adapter == null) {
            itemView.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(itemView.context)

            val itemClickCallback = ItemClickCallback(this)
            val builder = ActivityListBuilder<ActivityListItem>()
            builder.setClickListener(itemClickCallback)
            adapter = ActivityListAdapter(builder)

            itemView.findViewById<RecyclerView>(R.id.list).adapter = adapter
        }

        val activities = item.dorteNor.asSequence().filterIsInstance<ActivityListItem>().toList()

        val previousCount = adapter.itemCount
        adapter.setItems(activities)

        // Compares the adapter's count from before this update with the item's full list size; for
        // example, a first bind has 0, so an item of 3 redraws, while rebinding 3 after 3 does
        // not.
        if (previousCount != item.dorteNor.size) {
            itemView.findViewById<RelativeLayout>(R.id.link_container).removeAllViews()
            // Posted so it runs after the inner list lays out its rows, since the drawer needs a
            // holder for every position.
            itemView.findViewById<RecyclerView>(R.id.list).post(LinkedLinesDrawer(this))
        }
    }
}

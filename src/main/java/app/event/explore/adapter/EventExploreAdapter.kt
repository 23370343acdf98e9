/*
 * Shows ScheduleEvent items in a RecyclerView list, with each cell sized from the parent's width
 * and showing the activity name over a background image. The listener and imageLoader fields are
 * copied into each holder when it is created. Both should be set before the first holder is built:
 * imageLoader is lateinit, and a later listener change does not reach existing holders. Binding
 * loads the event thumbnail behind a fallback placeholder, or shows the fallback directly when
 * there is no image URL.
 */
package app.event.explore.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.core.view.ViewUtils.createItemCallback
import app.core.view.inflate
import app.schedule.ScheduleEvent
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.view_holder_event_explore_item.view.*

class EventExploreAdapter: ListAdapter<ScheduleEvent, EventExploreAdapter.EventViewHolder>(
    createItemCallback<ScheduleEvent>({ a, b -> a.eventId == b.eventId }, null, 2)) {

    interface OnItemClickListener {
        fun onItemClick(item: ScheduleEvent)
    }

    // Captured at holder creation, so assigning a new listener later only affects holders created
    // afterwards.
    var listener: OnItemClickListener? = null
    lateinit var imageLoader: ThumbnailLoader

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val itemView = parent.inflate(R.layout.view_holder_event_explore_item)

        // override layout parameters to size the item relative to the width of the parent
        val widthScaleFactor = 0.425f
        // Height follows from the truncated width: a 1000px parent gives 425px wide by 595px tall.
        val heightScaleFactor = 1.4f
        val finalWidth = (parent.measuredWidth * widthScaleFactor).toInt()
        val finalHeight = (finalWidth * heightScaleFactor).toInt()
        itemView.layoutParams.width = finalWidth
        itemView.layoutParams.height = finalHeight

        return EventViewHolder(
            view = itemView,
            listener = listener,
            imageLoader = imageLoader
        )
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = getItem(position)

        // A fresh click listener is built on every bind, so a recycled holder is tied to the event
        // it now shows.
        holder.itemView.setOnClickListener(
            EventClickListener(holder, event)
        )

        holder.itemView.event_name.text = event.activityName

        val imageUrl = event.activityImageUrl
        // A null or empty URL both fall through to the fallback image.
        if (!imageUrl.isNullOrEmpty()) {
            val imageLoader = holder.imageLoader
            val requestCreator = imageLoader.loadThumbnail(imageUrl, ImageQuality.SCHEDULE_STILL_600_600)
                .placeholder(R.drawable.event_fallback_image)
            val imageView = holder.itemView.background_picture
            requestCreator.into(imageView)
        } else {
            // Setting the fallback explicitly keeps a recycled view from still showing the
            // previous event's picture.
            holder.itemView.background_picture.setImageResource(
                R.drawable.event_fallback_image
            )
        }
    }

    // Holds the listener and loader in effect when it was created, not the adapter's current ones.
    class EventViewHolder(
        view: View,
        val listener: OnItemClickListener?,
        val imageLoader: ThumbnailLoader
    ) : RecyclerView.ViewHolder(view)

    companion object
}

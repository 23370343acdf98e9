/*
 * Binds one workout preview row: the image loader comes from the view component at construction,
 * and bind stores the item and fills the image, badge, name and subtitle. A card click goes to the
 * listener or, when there is none, to the workout relay. bind must run before any click, which
 * holds because the click listener is only attached inside bind.
 */
package app.workout.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.WelriNexHeaderComponent
import app.image.ImageDecorator
import app.res.ViewIds
import app.workout.list.item.WorkoutPreviewListItem
import app.common.util.createAndSetRequest
import velrato.android.common.presentation.widget.image.RoundedCornersImageView
import velrato.android.virtuagym.pro.pft.R

class WorkoutViewHolder(itemView: View, private val listener: WorkoutListAdapter.ItemClickListener? = null) : RecyclerView.ViewHolder(itemView) {
    private lateinit var imageLoader: ThumbnailLoader
    private val decorator: ImageDecorator

    private lateinit var listItem: WorkoutPreviewListItem

    init {
        imageLoader = (ComponentFactory.createViewComponent(itemView) as WelriNexHeaderComponent).provideCoachImageLoader()
        decorator = ImageDecorator()
    }

    fun bind(listItem: WorkoutPreviewListItem) {
        this.listItem = listItem
        // The item's description is passed as the request source, loaded at 1280x720 quality with
        // the fallback drawable.
        val request = imageLoader.createAndSetRequest(
            listItem.description,
            ImageQuality.IMAGE_1280_720,
            R.drawable.workout_fallback_image
        )
        request.into(itemView.findViewById<View>(ViewIds.workout_image) as RoundedCornersImageView)

        // The pro icon is shown or hidden on every bind, so a recycled view never keeps the
        // previous item's state.
        if (listItem.selected) {
            ViewUtils.show(itemView.findViewById<View>(ViewIds.pro_icon) as ImageView)
        } else {
            ViewUtils.hide(itemView.findViewById<View>(ViewIds.pro_icon) as ImageView)
        }

        (itemView.findViewById<View>(ViewIds.workout_name) as TextView).text =
            listItem.name

        (itemView.findViewById<View>(ViewIds.workout_subtitle) as TextView).text =
            listItem.subtitle

        val card = itemView.findViewById<View>(ViewIds.card) as CardView
        // A new listener is set on each bind; it reads listItem at tap time, so it reports the
        // most recently bound item.
        card.setOnClickListener(WorkoutPreviewClickListener(this))
    }

    class WorkoutPreviewClickListener(private val viewHolder: WorkoutViewHolder) : View.OnClickListener {

        override fun onClick(v: View) {
            // Without a listener the tap goes on the workout relay (WorkoutRelays.sOnWorkoutListItemClicked).
            viewHolder.listener?.onItemClick(viewHolder.listItem)
                ?: ViewUtils.postEvent(app.workout.relays.WorkoutRelays.sOnWorkoutListItemClicked, viewHolder.listItem)
        }
    }
}

/*
 * Binds one ActivityListItem to a row: it loads the thumbnail through the ThumbnailLoader, toggles
 * the pro, note and equipment views, sets the title and label text, and sets up the selection
 * checkbox. The builder's settings and listeners are copied once at construction, so later changes
 * to the builder never reach holders that already exist. bind stores the item in the item field,
 * which onAction and the checkbox listener read later, so bindSelection should run only after bind
 * has set it. Row clicks go through an ItemClickListener created on each bind.
 */
package activity.diary.day.list

import android.graphics.Rect
import android.text.TextUtils
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.activity.playlist.DiaryComponentFactory
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.component.lifecycle.ResourceComponentImpl as ResourceComponent
import app.core.view.ViewUtils
import app.dortenor.viewholder.ScaleAnimViewHolder
import app.res.drawable.ResDimen
import app.res.drawable.ResId
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import ui.listener.ActionListener

/**
 * A view holder for the items in the activity list.
 */
internal class ActivityViewHolder(v: View, builder: ActivityListBuilder<ActivityListItem>) : ScaleAnimViewHolder(v),
    ActivityListBuilder.ItemBinder, ActionListener {

    /**
     * The {@link ThumbnailLoader} used to load the activity thumbnails.
     */
    lateinit var imageLoader: ThumbnailLoader

    /**
     * The {@link ActivityListItem} that is bound to this {@link ActivityViewHolder}.
     */
    var item: ActivityListItem? = null
    /**
     * These flags and listeners are copies of the builder's values; hasCard takes the builder's
     * flat flag, and when it is false bind strips the card styling.
     */
    var selectable = false
    var hasCard = false
    var clickListener: ActivityListBuilder.ClickListener<ActivityListItem>? = null
    var checkListener: ActivityListBuilder.CheckListener<ActivityListItem>? = null


    /**
     * Runs once per holder, before any bind: it resolves the image loader from a component created
     * for itemView, then copies the builder settings.
     */
    init {
        val component = DiaryComponentFactory.createDiaryViewComponent(itemView) as ResourceComponent
        this.imageLoader = component.provideImageComponent()
        initBuilder(builder)
    }

    /**
     * Only the values are copied, not the builder reference, so a listener set on the builder
     * after this holder exists is not seen here.
     */
    private fun initBuilder(builder: ActivityListBuilder<ActivityListItem>) {
        selectable = builder.selectable
        hasCard = builder.flat
        clickListener = builder.clickListener
        checkListener = builder.checkListener
    }

    /**
     * DiaryItemAnimator calls this for a REFRESH_COMPLETED change; it reapplies only the checkbox
     * state and does not reload the thumbnail.
     */
    override fun onAction() {
        bindSelection(item)
    }


    override fun bind(item: ActivityListItem) {
        // Load the image. Make sure not to load the same image again when rebinding the same item.
        if (this.item == null || item.getId() != this.item!!.getId()) {

            // Only reached when the item is new or its id differs: rebinding id 7 over id 7 skips
            // the load, while id 9 over id 7 loads. The request is resized to the square thumb
            // size and given its error setting before into starts the load.
            val thumbnailRequest = imageLoader.loadThumbnail(item.title, ImageQuality.ACTIVITY_THUMB_180_180)
            thumbnailRequest.resize(ResDimen.list_item_height_activity_thumb, ResDimen.list_item_height_activity_thumb)
            thumbnailRequest.error(item.type)
            thumbnailRequest.into(itemView.findViewById<ImageView>(ResId.thumbnail))
        }
        // Assigned after the id comparison so that the comparison sees the previously bound item.
        this.item = item


        // Recycled rows keep their old visibility, so every optional view gets an explicit VISIBLE
        // or GONE on each bind.
        itemView.findViewById<ImageView>(ResId.pro).visibility = if (item.linked) View.VISIBLE else View.GONE

        // The note icon shows only when there is an activity and it has notes; a missing activity
        // hides it.
        val activity = item.activity
        if (activity != null) {

            itemView.findViewById<BrandAwareImageView>(ResId.note).visibility =
                if (activity.hasNotes) View.VISIBLE else View.GONE
        } else {
            itemView.findViewById<BrandAwareImageView>(ResId.note).visibility = View.GONE
        }

        // TextUtils.isEmpty treats null and the empty string alike, and both collapse the
        // equipment view.
        if (TextUtils.isEmpty(item.subtitle)) {
            itemView.findViewById<BrandAwareTextView>(ResId.equipment).visibility = View.GONE

        } else {
            itemView.findViewById<BrandAwareTextView>(ResId.equipment).visibility = View.VISIBLE
            itemView.findViewById<BrandAwareTextView>(ResId.equipment).text = item.subtitle
        }

        // Set the title.
        itemView.findViewById<TextView>(ResId.title).text = item.thumbnail

        if (item.getLabel() != null) {
            item.getLabel()
        }
        itemView.findViewById<TextView>(ResId.subtitle).text = item.getLabel()

        // Show or hide the selection checkbox.
        bindSelection(item)

        // hasCard never changes after init, so a holder's card styling is either always kept or
        // always zeroed.
        if (!hasCard) {
            // Remove the card effects.
            itemView.findViewById<CardView>(ResId.card).translationY = 0f
            itemView.findViewById<CardView>(ResId.card).radius = 0f
            itemView.findViewById<CardView>(ResId.card).elevation = 0f

        }

        // A new ItemClickListener is attached on every bind.
        itemView.setOnClickListener(ItemClickListener(this))
    }

    /**
     * Initialize the selectable checkbox, or hide it when the items are not selectable.
     */
    fun bindSelection(item: ActivityListItem?) {
        if (selectable) {
            // Enlarge the touch area of the checkbox.
            itemView.findViewById<BrandAwareCheckBox>(ResId.checkbox).also {
                // The touch delegate is installed on the checkbox's parent, because a
                // TouchDelegate takes effect only on the view that holds it.
                val checkboxParent = it.parent as View

                // Posted so that the hit rect is read after layout. Before layout it would be
                // empty.
                checkboxParent.post(Runnable {
                    val activityRect = Rect()
                    itemView.findViewById<BrandAwareCheckBox>(ResId.checkbox).getHitRect(activityRect)
                    // Example: with keyline1 at 16px and a hit rect of 100,20–140,60, the enlarged
                    // rect becomes 84,4–156,76.
                    val touchDistance = itemView.resources.getDimensionPixelSize(ResDimen.keyline1)
                    activityRect.top -= touchDistance
                    activityRect.left -= touchDistance
                    activityRect.right += touchDistance
                    activityRect.bottom += touchDistance
                    checkboxParent.touchDelegate =
                        TouchDelegate(activityRect, itemView.findViewById<BrandAwareCheckBox>(ResId.checkbox))
                })
            }

            itemView.findViewById<BrandAwareCheckBox>(ResId.checkbox).visibility = View.VISIBLE
            // The old listener is removed before isChecked is set, so restoring the state of a
            // recycled row does not fire onCheckChanged.
            itemView.findViewById<BrandAwareCheckBox>(ResId.checkbox).setOnCheckedChangeListener(null)
            itemView.findViewById<BrandAwareCheckBox>(ResId.checkbox).isChecked = item!!.isSelected

            // Reads this.item when the box is toggled, not the parameter, so the callback reports
            // the item bound at that moment.
            itemView.findViewById<BrandAwareCheckBox>(ResId.checkbox).setOnCheckedChangeListener { _, isChecked ->
                if (checkListener != null) {
                    checkListener!!.onCheckChanged(this.item!!, isChecked)
                }
            }

            // The right action holder is widened to 48dp to make room for the checkbox, against
            // 16dp when items are not selectable.
            val actionHolderParams =
                itemView.findViewById<RelativeLayout>(ResId.right_action_holder).layoutParams as RelativeLayout.LayoutParams
            actionHolderParams.width = ViewUtils.dpToPx(48, itemView.context)
            itemView.findViewById<RelativeLayout>(ResId.right_action_holder).layoutParams = actionHolderParams
        } else {
            ViewUtils.hide(itemView.findViewById<BrandAwareCheckBox>(ResId.checkbox))
            val actionHolderParams =
                itemView.findViewById<RelativeLayout>(ResId.right_action_holder).layoutParams as RelativeLayout.LayoutParams
            actionHolderParams.width = ViewUtils.dpToPx(16, itemView.context)
            itemView.findViewById<RelativeLayout>(ResId.right_action_holder).layoutParams = actionHolderParams
        }
    }



}

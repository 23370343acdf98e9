/*
 * Binds the diary card that summarises a set of activities. Each holder gets its brand colour and
 * thumbnail loader from the view's component once, when it is constructed. On each bind, the title
 * and subtitle are chosen by the activity count. The card then shows either one large thumbnail or
 * up to seven small icons. A done badge with sparkles plays when the done badge is shown again
 * after being hidden. New items slide in, while updated items play a ripple wave. Card and menu
 * clicks are forwarded to the DiaryAdapter.ItemListener.
 */
package app.diary.header

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.pro.pft.R

import app.common.domain.branding.ColorLabel
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.common.util.animateImageAlphaScale
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.ViewUtils
import app.di.component.WelriNexHeaderComponent
import app.diary.item.DiarySingleActivitiesItem
import app.diary.header.DiaryAdapter
import app.core.di.support.ComponentFactory

/**
 * Card taps are forwarded as onItemClicked and menu taps as onItemSelected.
 */
class SingleActivitiesDelegate(val listener: DiaryAdapter.ItemListener) : ListItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(parent, R.layout.view_holder_diary_single_activities)
        return SingleActivitiesViewHolder(view)
    }

    /**
     * Both casts assume this delegate only receives its own holder type and
     * DiarySingleActivitiesItem; anything else throws ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as SingleActivitiesViewHolder
        item as DiarySingleActivitiesItem
        // The click lambdas below read holder.item only when tapped, so a recycled holder reports
        // whichever item it was last bound to.
        holder.item = item
        val rippleImageView = holder.itemView.findViewById<View>(R.id.ripple_view) as ImageView
        // SRC_ATOP tints only the ripple image's opaque pixels with the primary colour, keeping
        // its shape.
        rippleImageView.setColorFilter(holder.primaryColor.color, PorterDuff.Mode.SRC_ATOP)

        val card = holder.itemView.findViewById<View>(R.id.card) as CardView
        // Full-grid items get keyline2 and the others get keyline1.
        holder.setLeftKeyline(card, item.isFullGrid)

        // Only counts above one use the plural title, so both 0 and 1 use the single-activity
        // string.
        if (holder.item.amountOfActivities > 1) {
            val title = holder.itemView.findViewById<View>(R.id.title) as TextView
            title.text = holder.itemView.resources.getString(R.string.activities)
        } else {
            val title = holder.itemView.findViewById<View>(R.id.title) as TextView
            title.text = holder.itemView.resources.getString(R.string.activity_single)
        }

        // For example, 2 done out of 5 builds "2/5", which is passed into the formatted subtitle.
        // With one activity or fewer, the activity name is shown instead.
        if (holder.item.amountOfActivities > 1) {
            val ratio = holder.item.amountOfDoneActivities.toString() + "/" + holder.item.amountOfActivities.toString()
            val description = holder.itemView.findViewById<View>(R.id.subtitle) as TextView
            description.text = holder.itemView.resources.getString(R.string.training_details_activities_done, ratio)
        } else {
            val description = holder.itemView.findViewById<View>(R.id.subtitle) as TextView
            description.text = holder.item.activityName
        }

        // Only exactly one activity uses the large image; zero activities take the list branch and
        // end up with an empty list.
        if (holder.item.amountOfActivities == 1) {
            ViewUtils.hide(holder.itemView.findViewById<View>(R.id.activity_list) as LinearLayout)
            ViewUtils.show(holder.itemView.findViewById<View>(R.id.single_activity_image) as ImageView)

            var activityThumb = ""
            // A lastIndex of 0 or more means thumbs has at least one entry. Otherwise the empty
            // default path is what gets passed to the loader.
            if (holder.item.thumbs.lastIndex >= 0) {
                activityThumb = holder.item.thumbs[0]
            }

            val thumbnailRequest = holder.imageLoader.loadThumbnail(activityThumb, ImageQuality.ACTIVITY_THUMB_180_180)
            thumbnailRequest.resize(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
            thumbnailRequest.error(R.drawable.ic_activity_default)
            thumbnailRequest.into(holder.itemView.findViewById<View>(R.id.single_activity_image) as ImageView)
        } else {
            ViewUtils.hide(holder.itemView.findViewById<View>(R.id.single_activity_image) as ImageView)
            ViewUtils.show(holder.itemView.findViewById<View>(R.id.activity_list) as LinearLayout)

            // Clear existing icon views first
            (holder.itemView.findViewById<View>(R.id.activity_list) as LinearLayout).removeAllViews()

            // Show a maximum of 7 thumbnails
            for ((index, activityThumb) in holder.item.thumbs.withIndex()) {
                // Later thumbnails are skipped, but the loop still walks the whole list.
                if (index < 7) {
                    val icon = ImageView(holder.itemView.context)
                    val thumbnailRequest = holder.imageLoader.loadThumbnail(activityThumb, ImageQuality.ACTIVITY_THUMB_180_180)
                    thumbnailRequest.resize(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
                    thumbnailRequest.error(R.drawable.ic_activity_default)
                    thumbnailRequest.into(icon)
                    // Together with adjustViewBounds, this keeps each icon's aspect ratio inside
                    // its bounds.
                    icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    icon.adjustViewBounds = true
                    (holder.itemView.findViewById<View>(R.id.activity_list) as LinearLayout).addView(icon)
                }
            }
        }

        // The greater-or-equal check means zero activities also counts as done (0 >= 0).
        if (holder.item.amountOfDoneActivities >= holder.item.amountOfActivities) {
            val doneIcon = holder.itemView.findViewById<View>(R.id.done_icon) as ImageView
            // The badge only animates when it is currently GONE. Rebinding a card whose badge is
            // already visible leaves it as it is, without replaying the animation.
            if (doneIcon.visibility == View.GONE) {
                ViewUtils.show(holder.itemView.findViewById<View>(R.id.done_icon) as ImageView)
                // These values (alpha 0, scale 0.5) are the starting state for the
                // animateImageAlphaScale call below.
                holder.itemView.findViewById<View>(R.id.done_icon).alpha = 0f
                holder.itemView.findViewById<View>(R.id.done_icon).scaleX = .5f
                holder.itemView.findViewById<View>(R.id.done_icon).scaleY = .5f
                ViewUtils.show(holder.itemView.findViewById<View>(R.id.sparkles) as ImageView)
                // The sparkles start at scale 0 and fully opaque. They begin 50 ms after the badge
                // (a 300 ms delay against 250 ms).
                holder.itemView.findViewById<View>(R.id.sparkles).scaleX = 0f
                holder.itemView.findViewById<View>(R.id.sparkles).scaleY = 0f
                holder.itemView.findViewById<View>(R.id.sparkles).alpha = 1f

                val doneImageAnimation = (holder.itemView.findViewById<View>(R.id.done_icon) as ImageView).animateImageAlphaScale(1f, 1f, 1f, "doneImageAnimation")
                doneImageAnimation.duration = 400
                doneImageAnimation.interpolator = OvershootInterpolator(3f)
                doneImageAnimation.startDelay = 250
                doneImageAnimation.start()

                val sparklesAnimation = (holder.itemView.findViewById<View>(R.id.sparkles) as ImageView).animateImageAlphaScale(0f, 1.8f, 1.8f, "sparklesAnimation")
                sparklesAnimation.duration = 800
                sparklesAnimation.interpolator = DecelerateInterpolator()
                sparklesAnimation.startDelay = 300
                sparklesAnimation.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator?) {
                        super.onAnimationEnd(animator)
                        // Hiding the sparkles at the end keeps them from lingering on the card.
                        ViewUtils.hide(holder.itemView.findViewById<View>(R.id.sparkles) as ImageView)
                    }
                })
                sparklesAnimation.start()
            }
        } else {
            ViewUtils.hide(holder.itemView.findViewById<View>(R.id.done_icon) as ImageView)
        }

        // A new item only slides in. The ripple runs only for items that are not new and have
        // hasUpdatedData set.
        if (holder.item.isNewAdded) {
            holder.animateEnter(holder.item)
        } else if (holder.item.hasUpdatedData) {
            // Reset animation from the viewholder
            holder.itemView.findViewById<View>(R.id.ripple_view).clearAnimation()

            // Re-shows the ripple, which the fade's end listener hid after a previous wave.
            ViewUtils.show(holder.itemView.findViewById<View>(R.id.ripple_view) as ImageView)
            holder.itemView.findViewById<View>(R.id.ripple_view).scaleX = 1f
            holder.itemView.findViewById<View>(R.id.ripple_view).scaleY = 1f

            // Passing false lets each child keep its own interpolator instead of sharing one.
            val animSet = AnimationSet(false)
            val displayMetrics = holder.itemView.resources.displayMetrics
            // The screen width in pixels is used as the scale factor, not a size. For example,
            // 1080 grows the ripple from 0 to 1080 times its own size about its centre.
            val squareAnimationSize = displayMetrics.widthPixels.toFloat()
            val scaleAnimation = ScaleAnimation(
                0f,
                squareAnimationSize,
                0f,
                squareAnimationSize,
                ScaleAnimation.RELATIVE_TO_SELF,
                .5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                .5f
            )
            scaleAnimation.interpolator = AccelerateInterpolator(2f)
            // Timeline: the scale runs from 200 to 800 ms, and the fade runs from 600 to 800 ms,
            // overlapping the last 200 ms of the growth.
            scaleAnimation.startOffset = 200
            scaleAnimation.duration = 600
            // Keeps the enlarged state once the scale finishes instead of snapping back.
            scaleAnimation.fillAfter = true
            scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // At the end reset the scaleX and scaleY to their initial values

                    // Don't execute if the animation is canceled
                    if (holder.itemView.findViewById<View>(R.id.ripple_view).animation == null) {
                        return
                    }
                    holder.itemView.findViewById<View>(R.id.ripple_view).scaleX = 1f
                    holder.itemView.findViewById<View>(R.id.ripple_view).scaleY = 1f
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            animSet.addAnimation(scaleAnimation)

            val alpha = AlphaAnimation(1f, 0f)
            alpha.startOffset = 600
            alpha.duration = 200
            alpha.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    // Don't execute if the animation is canceled
                    if (holder.itemView.findViewById<View>(R.id.ripple_view).animation == null) {
                        return
                    }
                    // Just after the fadeout after the wave wipe, reset the view back to clean state
                    rippleImageView.clearAnimation()
                    rippleImageView.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            animSet.addAnimation(alpha)

            rippleImageView.startAnimation(animSet)
        }

        ViewUtils.setClickListener(holder.itemView.findViewById<View>(R.id.card)) { listener.onItemClicked(holder.item) }

        // The menu appears only with menu actions and at least one non-external activity. For
        // example, 3 activities that are all external hide it.
        if (holder.item.hasMenuActions && holder.item.amountOfActivities > holder.item.amountOfExternalActivities) {
            ViewUtils.show(holder.itemView.findViewById<View>(R.id.menu_icon) as ImageView)
            ViewUtils.setClickListener(holder.itemView.findViewById<View>(R.id.menu_icon)) { listener.onItemSelected(holder.item) }
            ViewUtils.enable(holder.itemView.findViewById<View>(R.id.menu_icon) as ImageView)
        } else {
            ViewUtils.hide(holder.itemView.findViewById<View>(R.id.menu_icon) as ImageView)
            // Removes the listener so a recycled holder's hidden icon no longer forwards taps.
            holder.itemView.findViewById<View>(R.id.menu_icon).setOnClickListener(null)
        }
    }

    inner class SingleActivitiesViewHolder(view: View) : AnimatedViewHolder(view) {
        lateinit var item: DiarySingleActivitiesItem
        lateinit var primaryColor: ColorLabel
        lateinit var imageLoader: ThumbnailLoader

        /**
         * These dependencies are resolved once per holder, at construction, and are reused on
         * every bind.
         */
        init {
            // The cast assumes the view's component is a WelriNexHeaderComponent; any other
            // component makes construction throw.
            val diaryComponent = ComponentFactory.createViewComponent(view) as WelriNexHeaderComponent
            // A null primary colour fails construction with NullPointerException rather than
            // leaving the lateinit field unset.
            primaryColor = diaryComponent.appComponent.primaryColor()
                ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
            // This loader serves both the single image and every list icon.
            imageLoader = diaryComponent.provideCoachImageLoader()
        }
    }

    companion object
}

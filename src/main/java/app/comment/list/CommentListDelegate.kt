/*
 * Binds comment rows in a RecyclerView list. createViewHolder inflates the row layout and builds a
 * CommentViewHolder, whose init pulls the image loader, user and club data, accent colour and
 * report helper from the view's component. bindViewHolder then fills avatar, name, relative time,
 * staff label, report menu, comment text and like state, and wires click listeners. Pinned items
 * get a placeholder avatar, the blocked-content text and hidden like controls.
 */
package app.comment.list

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.recyclerview.widget.RecyclerView

import app.abuse.BlockedUserStore
import app.abuse.ReportDialogHelper
import app.feed.FeedConstants
import app.comment.list.CommentDelegateManager.Listener as SendCommentClickListener
import app.feed.load.FeedItem
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.userprofile.UserProfileManager
import app.common.domain.branding.ColorItem
import app.club.mapper.ClubFeatureFlags
import app.core.view.gone
import app.core.view.inflate as inflateView
import app.core.view.onClick
import app.core.view.setTextStyle
import app.core.view.show
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent

import velrato.android.virtuagym.pro.pft.R

import kotlinx.android.synthetic.main.view_holder_comment_list_item.view.*

import unnamed.StreamItemClickListener
import app.core.mobile.ui.screen.social.stream.bus.StreamItemDetailBus

/**
 * The listener is also exposed through each holder, so click handlers built from a holder can
 * reach it.
 */
class CommentListDelegate(val listener: SendCommentClickListener) : ListItemDelegate {

    /**
     * Both casts throw ClassCastException on a foreign holder or item; the item is stored first
     * because every holder helper below reads it.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as CommentViewHolder).item = item as FeedItem

        // Non-pinned rows load a 64x64 thumbnail by userImageId, while pinned rows reuse a bundled
        // drawable instead of any remote image.
        if (!holder.item.pinned) {
            holder.imageLoader.loadThumbnail(holder.item.userImageId, ImageQuality.ACTIVITY_STREAM_THUMB_64_64)
                    .centerCrop2()
                    .into(holder.itemView.user_profile_image)
        } else {
            holder.itemView.user_profile_image.setImageResource(R.drawable.ic_gender_neutral)
        }
        val usernameString: String
        val username: String = holder.item.userName
        // An empty name is shown as "-" so the field never renders blank.
        if (username.isEmpty()) {
            usernameString = "-"
        } else {
            usernameString = username
        }
        holder.itemView.username.text = usernameString
        // attachmentCount is read as seconds and multiplied into milliseconds, so 90 becomes
        // 90000; minResolution 0 with FORMAT_ABBREV_ALL gives short relative labels.
        val relativeTime = DateUtils.getRelativeTimeSpanString(
                holder.item.attachmentCount * 1000L,
                System.currentTimeMillis(),
                0L,
                DateUtils.FORMAT_ABBREV_ALL)
        holder.itemView.posted_time.text = relativeTime

        // Setting alpha to 50 on the ColorDrawable scales the colour's alpha, so a fully opaque
        // accent becomes about 20% opaque before it tints the staff label.
        if (holder.item.editable) {
            val headerDefaultColor = holder.accentColor.color
            val drawableBackground = ColorDrawable(headerDefaultColor)
            drawableBackground.alpha = 50
            holder.itemView.staff_label.backgroundTintList = ColorStateList.valueOf(drawableBackground.color)
            holder.itemView.staff_label.show()
        } else {
            holder.itemView.staff_label.gone()
        }

        // The report menu appears only when the item's kind differs from the current user's id;
        // otherwise it is hidden, and the click handler receives the whole holder.
        if (holder.item.kind != holder.userDetails.userId) {
            holder.itemView.menu_icon.show()
            holder.itemView.menu_icon.onClick(ReportMenuClickHandler(holder))
        } else {
            holder.itemView.menu_icon.gone()
        }

        // Pinned rows replace the comment with the blocked-content string and use style 2 instead
        // of 0.
        val textStyle: Int
        if (!holder.item.pinned) {
            textStyle = 0
            holder.itemView.comment.text = holder.item.text
        } else {
            textStyle = 2
            holder.itemView.comment.text = holder.itemView.context.getString(R.string.user_content_is_blocked)
        }

        holder.itemView.comment.setTextStyle(textStyle)

        // Rows are recycled, so the like views must be shown or hidden on every bind rather than
        // only once.
        if (!holder.item.pinned) {
            holder.itemView.like_touch_area.show()
            holder.itemView.like_icon.show()
            holder.itemView.state_liked.show()
            holder.itemView.number_of_likes.show()

            // Duration 0 snaps the liked marker straight to its final scale, so a recycled view
            // doesn't keep the previous row's like state.
            if (holder.item.loading) {
                holder.animateLikeIn(0)
            } else {
                holder.animateLikeOut(0)
            }

            holder.bindLikeCount()
        } else {
            holder.itemView.like_touch_area.gone()
            holder.itemView.like_icon.gone()
            holder.itemView.state_liked.gone()
            holder.itemView.number_of_likes.gone()
        }

        // Profile image and username taps are wired only when the user lacks coaching features and
        // the club is not flagged non-fitness, each with its own code.
        if (!holder.userDetails.hasCoachingFeatures() && !holder.clubFeatures.isNonFitnessClub) {
            holder.itemView.user_profile_image.setOnClickListener(StreamItemClickListener(0, holder))
            holder.itemView.username.setOnClickListener(StreamItemClickListener(1, holder))
        }
        // The like area gets a listener on every bind, including pinned rows where it is hidden.
        holder.itemView.like_touch_area.setOnClickListener(StreamItemClickListener(2, holder))
    }

    /**
     * Each call inflates a fresh row and creates a new holder, which runs the component lookup in
     * its init.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.view_holder_comment_list_item)
        return CommentViewHolder(view)
    }

    inner class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageLoader: ThumbnailLoader
        val userDetails: UserProfileManager
        val clubFeatures: ClubFeatureFlags
        /**
         * Set by bindViewHolder; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: FeedItem
        val accentColor: ColorItem
        val blockedUserStore: BlockedUserStore
        val commentStore: FeedConstants
        /** Opens the report dialog of the row's comment (ReportMenuItemClickListener reads it). */
        @JvmField val reportPresenter: ReportDialogHelper
        /** Checked by the row's click handlers before they post the author's id. */
        @JvmField val streamItemDetailBus = StreamItemDetailBus()
        /** The delegate's listener, for the Java click handlers. */
        val listener: SendCommentClickListener
            get() = this@CommentListDelegate.listener

        init {
            // The cast throws ClassCastException if the view's component is not a
            // WelriNexHeaderComponent.
            val component = ComponentFactory.createViewComponent(view) as WelriNexHeaderComponent
            commentStore = FeedConstants()
            imageLoader = component.provideCoachImageLoader()
            userDetails = component.provideCoachContextFacade()
            clubFeatures = component.provideCoachDataSource()
            accentColor = component.appComponent.accentColor()
            reportPresenter = component.provideCoachStatsAdapter()
            blockedUserStore = component.provideBlockedUserStore()
        }

        /**
         * The like count shown is item.pendingCount as plain text.
         */
        fun bindLikeCount() {
            itemView.number_of_likes.text = item.pendingCount.toString()
        }

        /**
         * Clearing first stops any running animation; the animator then starts on its own, scaling
         * to full size with an overshoot of tension 4.
         */
        fun animateLikeIn(duration: Long) {
            itemView.state_liked.clearAnimation()
            itemView.state_liked.animate()
                    .setInterpolator(OvershootInterpolator(4f))
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(duration)
        }

        /**
         * When the marker's scaleX is already 0 no animation starts, so hiding an already hidden
         * marker does nothing.
         */
        fun animateLikeOut(duration: Long) {
            itemView.state_liked.clearAnimation()
            if (itemView.state_liked.scaleX != 0f) {
                itemView.state_liked.animate()
                        .setInterpolator(AccelerateInterpolator(1.2f))
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(duration)
            }
        }
    }

    companion object
}

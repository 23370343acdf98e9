/*
 * Renders one activity-stream post inside a RecyclerView card and keeps its like state in step
 * with the likers presenter. The init block pulls every collaborator from the view's component.
 * bind fills the card from a StreamItem: avatar, name, badge, report menu, text with an optional
 * deep link, like state, comment count and click listeners. It ends by handing itself to the
 * presenter. The presenter calls back through the StreamItemView overrides; each like change
 * replaces streamItem, animates or snaps the heart overlay, refreshes the count and asks the
 * presenter to reload the likers.
 */
package app.feed.likes.view

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.pro.pft.R

import app.di.component.WelriNexHeaderComponent
import app.core.di.support.ComponentFactory
import app.deeplink.DeepLinkHandler
import app.stream.item.StreamItem
import app.feed.likes.presenter.LikersPresenter
import app.common.image.loader.ThumbnailLoader
import app.common.image.loader.ImageQuality
import app.userprofile.UserProfileManager
import app.club.mapper.ClubFeatureFlags
import app.common.domain.branding.ColorItem
import app.abuse.ReportDialogHelper
import app.core.view.ViewUtils
import unnamed.LikeToggleClickListener
import unnamed.StreamLikersClickListener

import kotlinx.android.synthetic.main.view_holder_stream_item_base.view.*

open class StreamItemViewHolder(view: View) : RecyclerView.ViewHolder(view), LikersPresenter.StreamItemView {

    // Only bind and the presenter callbacks assign this; updateLikeIcon, updateMainText,
    // updateLikeCount and loadProfileImage read it, so calling them before either throws
    // UninitializedPropertyAccessException.
    lateinit var streamItem: StreamItem
    @JvmField var pending: Boolean = false
    lateinit var linkUtils: DeepLinkHandler
    lateinit var imageLoader: ThumbnailLoader
    lateinit var userDetails: UserProfileManager
    lateinit var clubFeatures: ClubFeatureFlags
    lateinit var presenter: LikersPresenter
    lateinit var accentColor: ColorItem
    lateinit var settings: ReportDialogHelper

    init {
        // The cast throws ClassCastException if the factory returns any other component type; the
        // provider method names do not match the field types, and only the returned types matter
        // here.
        val component = ComponentFactory.createViewComponent(view) as WelriNexHeaderComponent
        linkUtils = component.provideCoachInfoSource()
        imageLoader = component.provideCoachImageLoader()
        userDetails = component.provideCoachContextFacade()
        clubFeatures = component.provideCoachDataSource()
        presenter = component.provideCoachTabs()
        accentColor = component.appComponent.provideAccentColor()
        settings = component.provideCoachStatsAdapter()
    }

    // The heart overlay shrinks to zero scale, which hides it. The animation starts on the next
    // frame without an explicit start(). Duration 0, as passed by updateLikeIcon, jumps straight
    // to the end state.
    fun animateUnlike(duration: Long) {
        itemView.state_liked.clearAnimation()
        itemView.state_liked.animate()
                .setInterpolator(AccelerateInterpolator(1.2f))
                .scaleX(0f).scaleY(0f)
                .setDuration(duration)
    }

    // OvershootInterpolator with tension 4 carries the scale past 1 and back, giving a pop.
    // Callbacks use 160 ms, while rebinding uses 0.
    fun animateLike(duration: Long) {
        itemView.state_liked.clearAnimation()
        itemView.state_liked.animate()
                .setInterpolator(OvershootInterpolator(4f))
                .scaleX(1f).scaleY(1f)
                .setDuration(duration)
    }

    override fun setLikersText(likersNames: String) {
        itemView.likers_button.text = likersNames
    }

    override fun showLikersButton() {
        ViewUtils.show(itemView.likers_button)
    }

    // A changed or rebound item snaps the icon without animation and then reloads the likers,
    // because the like state may differ from what the holder last showed.
    override fun onItemChanged(streamItem: StreamItem) {
        this.streamItem = streamItem
        updateLikeIcon()
        presenter.loadLikers()
    }

    // Runs after the presenter has removed the like; the new item already carries the lowered
    // count that updateLikeCount shows.
    override fun onLikeRemoved(streamItem: StreamItem) {
        this.streamItem = streamItem
        animateUnlike(160)
        updateLikeCount()
        presenter.loadLikers()
    }

    override fun showUnlikeError() {
        Toast.makeText(itemView.context, R.string.social_error_cant_unlike, Toast.LENGTH_SHORT).show()
    }

    override fun onItemRebound(streamItem: StreamItem) {
        this.streamItem = streamItem
        updateLikeIcon()
        presenter.loadLikers()
    }

    override fun hideLikersButton() {
        ViewUtils.hide(itemView.likers_button)
    }

    override fun onLikeAdded(streamItem: StreamItem) {
        this.streamItem = streamItem
        animateLike(160)
        updateLikeCount()
        presenter.loadLikers()
    }

    override fun showLikeError() {
        Toast.makeText(itemView.context, R.string.social_error_cant_like, Toast.LENGTH_SHORT).show()
    }

    override fun setPostedTime(postedTimeText: String) {
        itemView.posted_time.text = postedTimeText
    }

    // The old child is cleared first, so a recycled card never holds two content views.
    fun setContent(contentView: View) {
        itemView.content.removeAllViews()
        itemView.content.addView(contentView)
    }

    open fun bind(streamItem: StreamItem) {
        this.streamItem = streamItem

        loadProfileImage()

        val name = streamItem.rentaTor.userDisplayname
        // An empty display name is shown as "-".
        itemView.username.setText(if (name.isEmpty()) "-" else name)

        if (streamItem.rentaTor.isRead) {
            // ColorDrawable scales the colour's own alpha by 50/255, so an opaque accent becomes a
            // tint with alpha 50, about 20 percent.
            val color = accentColor.getColor()
            val colorDrawable = ColorDrawable(color)
            colorDrawable.alpha = 50
            itemView.staff.backgroundTintList = ColorStateList.valueOf(colorDrawable.color)
            ViewUtils.show(itemView.staff)
        } else {
            ViewUtils.hide(itemView.staff)
        }

        // The report menu appears only on other users' posts and only when the item allows
        // reporting.
        if (streamItem.rentaTor.userId != userDetails.userId && streamItem.enableReportAction) {
            ViewUtils.show(itemView.menu_icon)
            ViewUtils.setClickListener(itemView.menu_icon, ReportMenuOpener(this))
        } else {
            ViewUtils.hide(itemView.menu_icon)
        }

        updateMainText()

        val mainText = streamItem.rentaTor.message ?: ""

        // A null link is treated as an empty string before parsing. The text set by updateMainText
        // is relinkified only when the path is supported and the user lacks coaching features;
        // otherwise it stays plain.
        val deeplinkUrl = streamItem.rentaTor.linkTitle ?: ""
        if (DeepLinkHandler.isSupportedPath(Uri.parse(deeplinkUrl))) {
            if (!userDetails.hasCoachingFeatures()) {
                LinkClickableSpan.linkify(itemView.stream_main_text, mainText, accentColor.getColor(), DeeplinkClickListener(this, deeplinkUrl))
            }
        }

        updateLikeIcon()

        // The comment icon, its touch area and the count appear only when isEdited is true and
        // showLikers is false.
        if (streamItem.rentaTor.isEdited && !streamItem.showLikers) {
            ViewUtils.show(itemView.comment_icon)
            ViewUtils.show(itemView.comment_touch_area)

            ViewUtils.show(itemView.number_of_comments)
            itemView.number_of_comments.text = streamItem.rentaTor.commentCount.toString()
        } else {
            ViewUtils.hide(itemView.comment_icon)
            ViewUtils.hide(itemView.comment_touch_area)
            ViewUtils.hide(itemView.number_of_comments)
        }

        if (!streamItem.enableItemClick) {
            ViewUtils.hide(itemView.bottom_spacing)
        }

        // A disabled card takes no clicks, so taps elsewhere on it do nothing.
        if (streamItem.enableItemClick) {
            itemView.card.isEnabled = true
            itemView.card.setOnClickListener(StreamItemClickListener(this))
        } else {
            itemView.card.isEnabled = false
        }

        // Both touch areas share one listener class and are told apart by the LIKE and COMMENT
        // codes.
        itemView.like_touch_area.setOnClickListener(
            LikeToggleClickListener(LIKE, this))

        itemView.comment_touch_area.setOnClickListener(
            LikeToggleClickListener(COMMENT, this))

        // Profile, username and likers listeners are set only when all three conditions hold;
        // otherwise they are cleared (and the views made unclickable again, so taps reach the card)
        // so a recycled holder does not keep listeners from an earlier item.
        if (!userDetails.hasCoachingFeatures()
            && !clubFeatures.isNonFitnessClub()
            && streamItem.enableProfileClick) {

            itemView.user_profile_image.setOnClickListener(
                StreamLikersClickListener(PROFILE_IMAGE, this))

            itemView.username.setOnClickListener(
                StreamLikersClickListener(USERNAME, this))

            itemView.likers_button.setOnClickListener(
                StreamLikersClickListener(LIKERS_LIST, this))
        } else {
            itemView.user_profile_image.setOnClickListener(null)
            itemView.username.setOnClickListener(null)
            itemView.likers_button.setOnClickListener(null)
            itemView.user_profile_image.isClickable = false
            itemView.username.isClickable = false
            itemView.likers_button.isClickable = false
        }

        // Attaches this view and item, shows the posted time and loads the likers
        presenter.bind(this, streamItem)
    }

    // Hides the shadow only when this holder sits directly above the given position. For example,
    // position 5 with adapterPosition 4 hides it, and every other position shows it.
    open fun updateBottomShadow(position: Int) {
        if (adapterPosition == position - 1)
            ViewUtils.hide(itemView.bottom_shadow)
        else
            ViewUtils.show(itemView.bottom_shadow)
    }

    // Shows the liked or unliked state instantly, with no animation, then syncs the count.
    fun updateLikeIcon() {
        if (streamItem.rentaTor.hasLiked)
            animateLike(0)
        else
            animateUnlike(0)

        updateLikeCount()
    }

    open fun updateMainText() {
        val mainText = streamItem.rentaTor.message
        // The style is reset before new text is set, so spans or styling from an earlier item do
        // not carry over.
        ViewUtils.resetTextStyle(itemView.stream_main_text, 0)
        if (mainText.isNotEmpty()) {
            ViewUtils.show(itemView.stream_main_text)
            itemView.stream_main_text.setText(mainText)
        } else {
            ViewUtils.hide(itemView.stream_main_text)
        }
    }

    fun updateLikeCount() {
        itemView.number_of_likes.text = streamItem.rentaTor.likeCount.toString()
    }

    open fun loadProfileImage() {
        // Requests the 64 by 64 stream thumbnail and centre-crops it into the avatar view.
        imageLoader.loadThumbnail(streamItem.rentaTor.userAvatar, ImageQuality.ACTIVITY_STREAM_THUMB_64_64)
                .centerCrop2()
                .into(itemView.user_profile_image)
    }

    // Codes are only unique within one listener class: LIKE and PROFILE_IMAGE are both 0, but they
    // go to different listener types.
    companion object {
        private const val LIKE = 0
        private const val COMMENT = 1
        private const val PROFILE_IMAGE = 0
        private const val USERNAME = 1
        private const val LIKERS_LIST = 2
    }
}

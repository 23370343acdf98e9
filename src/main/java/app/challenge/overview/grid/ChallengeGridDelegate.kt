/*
 * Binds one recycled challenge tile: its thumbnail, pro badge, name, click handler, time left and,
 * for joined challenges, a progress bar. When more than 24 hours remain, the time left shows as a
 * plural days label. Otherwise a once-per-second interval stored on the holder updates it through
 * DurationUpdateFunction. Each bind first drops the holder's earlier duration subscription. It
 * then compares the previous challenge id with the new one to decide whether the progress bar may
 * animate.
 */
package app.challenge.overview.grid

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import challenge.grid.ChallengeItem
import app.common.image.loader.ImageQuality
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.applySchedulers
import app.core.view.gone
import app.core.view.inflate
import app.core.view.subscribeWith
import app.core.view.visible
import app.progress.ProgressAnimation
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.view_holder_challenge_grid_item.view.*
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max

class ChallengeGridDelegate(private val widthRatio: Float? = null) : ListItemDelegate {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_challenge_grid_item)
        widthRatio?.apply {
            // The tile is square and sized as a fraction of the parent's measured width, e.g. a
            // ratio of 0.5 on a 1080 px parent gives 540 by 540.
            val width = (this * parent.measuredWidth).toInt()
            view.layoutParams.width = width
            view.layoutParams.height = width
        }

        return ChallengeOverviewViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ChallengeOverviewViewHolder
        item as ChallengeItem
        // Stops any countdown left running from the challenge this holder showed before.
        viewHolder.unsubscribeDuration()

        // This is true for a holder with no previous challenge, so a fresh holder counts as
        // showing the same one.
        val sameChallenge = viewHolder.challenge?.let { it.challengeId == item.challenge.challengeId } ?: true

        val challenge = item.challenge

        viewHolder.challenge = challenge

        viewHolder.imageLoader.loadThumbnail(
                challenge.thumbnailUrl,
                ImageQuality.CHALLENGE_THUMB_600_600)
                .centerCrop2()
                .into(viewHolder.itemView.background_picture)

        if (challenge.isPro) {
            viewHolder.itemView.pro_icon.visible()
        } else {
            viewHolder.itemView.pro_icon.gone()
        }

        val secondsLeft = challenge.getSecondsUntilEnd()
        if (secondsLeft < 1) {
            viewHolder.hideDuration()
        } else {
            // Total full hours left
            val duration = ceil(secondsLeft / 3600f).toInt()

            if (duration > 24) {
                // Show days if > 24 hours
                val totalDays = ceil(duration / 24f).toInt()
                viewHolder.itemView.text_left.visible()
                viewHolder.itemView.text_left.text = viewHolder
                        .itemView
                        .resources.getQuantityString(R.plurals.x_days_left, totalDays, totalDays)
            } else {
                // The null check keeps one interval per holder; it emits at once and then every
                // second.
                if (viewHolder.durationSubscription == null) {
                    viewHolder.durationSubscription = Observable
                            .interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                            .applySchedulers()
                            .subscribeWith { DurationUpdateFunction(viewHolder).invoke() }
                }
            }
        }

        viewHolder.itemView.challenge_name
                .text = challenge.name

        viewHolder.itemView.setOnClickListener(ChallengeOverviewClickListener(viewHolder))

        if (challenge.joined && item.showJoinedState) {
            val progress = challenge.progress()
            val progressBar = viewHolder.itemView.challenge_progress_bar
            // A nonzero progress shows as at least 8, so 3 becomes 8, while 0 stays 0.
            val finalProgress = if (progress > 0) max(progress, 8) else 0

            // The bar animates over 300 ms from its current value only when the holder still shows
            // the same challenge. Otherwise the value is set directly, so a recycled bar does not
            // animate from another challenge's progress.
            if (progressBar.progress != finalProgress && sameChallenge) {
                val progressAnimation = ProgressAnimation(progressBar, progressBar.progress.toFloat(), finalProgress.toFloat(), progressBar.secondaryProgress.toFloat(), 0f)
                progressAnimation.duration = 300
                progressBar.startAnimation(progressAnimation)
            } else {
                progressBar.progress = finalProgress
            }

            viewHolder.itemView.challenge_progress_bar.visible()
            viewHolder.itemView.overlay_image.setImageDrawable(viewHolder.itemView.resources.getDrawable(R.drawable.diary_item_overlay, null))
        } else {
            viewHolder.itemView.challenge_progress_bar.gone()
            viewHolder.itemView.overlay_image.setImageDrawable(viewHolder.itemView.resources.getDrawable(R.drawable.ic_gradient_under_text_view, null))
        }
    }
}

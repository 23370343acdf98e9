/*
 * Binds one schedule event row in a recycled list. The delegate inflates the row layout and fills
 * it in this order: the click handler, the activity image, the title, the start time and duration,
 * the instructor and their picture, a single status line, and finally the fading of past events.
 * Each view is set in both branches of every condition. This matters because holders are reused,
 * and a view left untouched would keep whatever the previous event put there. The status line
 * comes from a priority chain in which the first matching case wins.
 */
package app.schedule.overview.adapter

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.activitydefinition.sync.SupportedLocales
import app.common.image.loader.ImageQuality
import app.common.util.createAndSetRequest
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.hide
import app.core.view.inflate
import app.core.view.setOnClick
import app.core.view.show
import app.schedule.overview.items.ScheduleEventItem
import app.units.Timestamp
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.view_holder_schedule_event_item.view.*

class ScheduleEventDelegate(val listener: ScheduleEventViewHolder.EventClickListener) : ListItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The inflated view goes to a holder that also receives the listener, so row clicks can
        // reach the code that created this delegate.
        val view: View = parent.inflate(R.layout.view_holder_schedule_event_item)
        return ScheduleEventViewHolder(view, listener)
    }


    override fun bindViewHolder(holder: RecyclerView.ViewHolder, listItem: ListItem) {
        holder as ScheduleEventViewHolder
        val item = listItem as ScheduleEventItem
        val event = item.event

        holder.itemView.root_view.setOnClick(EventItemClickFunction(holder, item))

        val activityImageUrl = event.activityImageUrl
        if (!activityImageUrl.isNullOrEmpty()) {
            val request = holder.presenter.createAndSetRequest(
                imageUrl = activityImageUrl,
                imageQuality = ImageQuality.SCHEDULE_STILL_600_600,
                fallbackResource = R.drawable.event_fallback_image
            )
            request.into(holder.itemView.event_image)
        } else {
            // The fallback is set explicitly here. Without it, a reused holder would keep showing
            // the previous event's image.
            holder.itemView.event_image.setImageResource(R.drawable.event_fallback_image)
        }

        // Bind event title
        holder.itemView.event_title.text = event.activityName

        // Bind event duration
        val context = holder.itemView.context
        // The start time follows the device's 12 or 24 hour setting, and the duration is whole
        // minutes. Together they form a line such as "09:30 • 45 min", depending on the string
        // resource.
        val formattedStartTime = DateFormat.getTimeFormat(context).format(event.eventStart.date)
        val formattedDuration = context.getString(R.string.duration_minute_short, event.duration.totalMinutes())

        holder.itemView.event_duration.text = "$formattedStartTime • $formattedDuration"

        // Bind instructor
        val instructor =
            if (event.instructors.size > 1) {
                // With two or more instructors, a shared label replaces any single name. With
                // exactly one, that instructor's name is shown. With none, the string stays empty
                // and the view is hidden below.
                holder.itemView.resources.getString(R.string.multiple_instructors)
            } else if (event.instructors.size == 1) {
                event.instructors.first().name
            } else {
                ""
            }
        holder.itemView.event_instructor.text = instructor
        if (instructor.isNotEmpty()) {
            holder.itemView.event_instructor.show()
        } else {
            holder.itemView.event_instructor.hide()
        }

        // Bind instructor image
        if (event.isPublic && event.instructors.isNotEmpty()) {
            val imageUrl = event.instructors.first().picture
            val request = holder.presenter.createAndSetRequest(
                imageUrl = imageUrl,
                imageQuality = ImageQuality.PROFILE_PICTURE_THUMB_220_220,
                fallbackResource = R.drawable.ic_gender_neutral
            )
            request.into(holder.itemView.instructor_image)
            holder.itemView.instructor_overlay.show()
        } else {
            holder.itemView.instructor_overlay.hide()
        }

        // Bind participants info
        val isSpotsFull = event.spotsLeft?.let { it <= 0 } ?: false
        val now = Timestamp.now().millis
        val eventIsCompleted = now > event.eventEnd.millis
        // Both comparisons are strict, so at the exact start or end millisecond neither state
        // applies.
        val eventIsInProgress = (now > event.eventStart.millis) && (now < event.eventEnd.millis)

        var statusText = ""
        var color = R.color.fg_text_secondary
        // The order decides which status is shown. For example, a booked event that is running
        // shows the in-progress text, and once it has ended it shows the completed text, never the
        // joined text. When no case matches, the text stays empty and the view is hidden.
        when {
            eventIsInProgress -> {
                statusText = holder.itemView.resources.getString(R.string.in_progress)
                color = R.color.info
            }
            eventIsCompleted -> {
                statusText = holder.itemView.resources.getString(R.string.completed)
            }
            event.isBooked -> {
                statusText = holder.itemView.resources.getString(R.string.joined)
                color = R.color.positive
            }
            isSpotsFull && !event.canJoinWaitlist!! -> {
                statusText = holder.itemView.resources.getString(R.string.on_waiting_list)
                color = R.color.warning
            }
            isSpotsFull -> {
                statusText = holder.itemView.resources.getString(R.string.full)
                color = R.color.error
            }
            event.hasWaitlistSpots() -> {
                val participants = holder.itemView.resources.getString(R.string.participants).toLowerCase(SupportedLocales.getDefaultSupportedLocale())
                statusText = event.maxAttendees.toString() + "/" + event.spotsLeft + " " + participants
            }
        }
        holder.itemView.event_participants.text = statusText
        holder.itemView.event_participants.setTextColor(ContextCompat.getColor(holder.itemView.context, color))
        if (statusText.isNotEmpty()) {
            holder.itemView.event_participants.show()
        } else {
            holder.itemView.event_participants.hide()
        }

        // Past events fade every direct child of the root to 0.3. Any other event sets the alpha
        // back to 1.0, because a reused row may still be faded.
        if (eventIsCompleted) {
            for (element in (holder.itemView.root_view as ConstraintLayout).children) {
                element.alpha = 0.3f
            }
        } else {
            for (element in (holder.itemView.root_view as ConstraintLayout).children) {
                element.alpha = 1.0f
            }
        }
    }
}

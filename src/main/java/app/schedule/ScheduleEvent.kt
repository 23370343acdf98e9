/*
 * Represents one scheduled session as a serializable object whose nullable flags come straight
 * from the mapper. The init block copies the name, difficulty, avatar image and youtubeId from the
 * activity definition once, so those fields stay null when no definition was found.
 * getBookingStatus combines the booking flags with isCancelable and isPast. Because both of those
 * read the current time, the status can change between calls for the same event. The flags that
 * getBookingStatus reads with !! must be non-null whenever it runs.
 */
package app.schedule

import activity.definition.ActivityDefinition
import app.training.level.TrainingLevel
import app.units.Timestamp as Day
import app.units2.Duration
import java.io.Serializable
import java.util.concurrent.TimeUnit

class ScheduleEvent(var activityDefinition: ActivityDefinition?, var eventId: String = "", var maxAttendees: Int = 0, var bookingOpensAt: Day?, var lateCancelWindow: Int?, var location: String?, var room: String?, var instructorName: String?, var hasCredits: Boolean?, var eventStart: Day, var eventEnd: Day, var isCancelled: Boolean?, var isFull: Boolean?, var isPublic: Boolean, var spotsLeft: Int?, isReserved: Boolean?, var waitlistSize: Int?, var cancelNote: String?, var isBookable: Boolean?, var isBooked: Boolean, var canJoinWaitlist: Boolean?, var isBookingEnabled: Boolean?, isStudioOnly: Boolean?, isBookableOnlineOnly: Boolean?, var createdAt: Day?, var bookingNote: String?, var allowsLateCancel: Boolean?, var sortOrder: Int = 0, var instructors: List<Instructor> = emptyList(), val eventLink: EventLink? = null, val isOnline: Boolean = false) : Serializable {

    var activityName: String?

    var activityDetails: TrainingLevel?

    var activityImageUrl: String?

    var activityCategory: String?

    val duration: Duration
        get() {
            // For example, an event from 18:00 to 19:00 gives 3,600,000 ms; an end before the
            // start gives a negative duration.
            val diffMillis = eventEnd.millis - eventStart.millis
            return Duration(diffMillis, TimeUnit.MILLISECONDS)
        }

    init {
        activityName = if (activityDefinition != null) activityDefinition!!.name else null
        activityDetails = if (activityDefinition != null) activityDefinition!!.difficulty else null
        activityImageUrl = if (activityDefinition != null) activityDefinition!!.getAvatarImage() else null
        activityCategory = if (activityDefinition != null) activityDefinition!!.youtubeId else null
    }

    // Derives the client-side booking state; skipTimeChecks skips the in-progress and completed checks.
    fun getBookingStatus(skipTimeChecks: Boolean): BookingStatus {
        // The checks run in order and the first match wins, so a disabled booking hides every
        // other state.
        if (!isBookingEnabled!!) {
            // Booking is not allowed.
            return BookingStatus.NOT_BOOKABLE
        }

        // isCancelable is false inside the late-cancel window, so an unbooked event gets here
        // once cancelling is no longer open.
        if (!isCancelable() && !isBooked) {
            // Not allowed to book this event.
            return BookingStatus.TOO_LATE_TO_BOOK
        }

        // A booked event always returns from inside this block, so the booking-window, full and
        // credit checks below apply only to unbooked events.
        if (isBooked) {
            // User has a booking.
            if (!skipTimeChecks) {
                val now = Day.now().seconds
                val eventStartSeconds = eventStart.seconds
                val eventEndSeconds = eventEnd.seconds
                // Times are compared in whole seconds, with the start inclusive and the end
                // exclusive. At exactly eventEnd neither IN_PROGRESS nor COMPLETED applies,
                // because isPast needs now to be strictly after the end, so the cancel checks run
                // instead.
                if (now >= eventStartSeconds && now < eventEndSeconds) {
                    // Event in progress.
                    return BookingStatus.IN_PROGRESS
                } else if (isPast()) {
                    // Event completed.
                    return BookingStatus.COMPLETED
                }
            }

            // For example, with allowsLateCancel false and waitlistSize 0, the booking falls
            // through to NOT_CANCELABLE whatever isBookable holds.
            if ((allowsLateCancel!! || waitlistSize!! != 0) && !isBookable!!) {
                // isBookable is false here, so only the late-cancel window is asked.
                if (!isCancelable(null)) {
                    return BookingStatus.TOO_LATE_TO_CANCEL
                } else if (!bookingNote.isNullOrEmpty() && waitlistSize!! > 0) {
                    // Booking note is set, so the cancel time is limited
                    return BookingStatus.BOOKED_LIMITED_CANCEL_TIME
                }

                return BookingStatus.BOOKED

            }

            // Not allowed to cancel this booking.
            return BookingStatus.NOT_CANCELABLE
        }

        // Reached only by unbooked events that isCancelable still allows.
        if (bookingOpensAt!!.isAfter(Day.now())) {
            // Bookings not available yet.
            return BookingStatus.TOO_EARLY_TO_BOOK
        }

        // A full event returns here in both branches, so the credit check is never reached for it.
        if (isFull!!) {
            if (!canJoinWaitlist!!) {
                return BookingStatus.ON_WAITING_LIST
            }
            return BookingStatus.FULL
        }

        if (!hasCredits!!) {
            return BookingStatus.NOT_ENOUGH_CREDITS
        }

        return BookingStatus.BOOKABLE
    }

    /**
     * True only once now is strictly after eventEnd, measured in whole seconds.
     */
    fun isPast(): Boolean {
        val now = Day.now().seconds
        val eventEndSeconds = eventEnd.seconds
        return now > eventEndSeconds
    }

    /**
     * A null cancelled flag or a null spotsLeft counts as having no spots.
     */
    fun hasWaitlistSpots(): Boolean {
        return isCancelled != null && !isCancelled!! && spotsLeft != null && spotsLeft!! > 0
    }

    /**
     * lateCancelWindow is read as seconds before eventStart. For example, with a start at 18:00, a
     * 3600-second window and maxAttendees above 0, the result is false from just after 17:00 until
     * the event ends. A zero window, zero maxAttendees or a past event skips this check.
     */
    fun isCancelable(bookable: Boolean? = isBookable): Boolean {
        if (lateCancelWindow != null) {
            val lateCancelWindowInSeconds = lateCancelWindow!!

            val eventStartInSeconds = eventStart.seconds
            val diffInSeconds = eventStartInSeconds - lateCancelWindowInSeconds
            val now = Day.now().seconds
            val withinLateCancelWindow = diffInSeconds < now

            if (lateCancelWindowInSeconds > 0
                    && maxAttendees > 0
                    && withinLateCancelWindow
                    && !isPast()) {
                return false
            }
        }

        // Outside the window the answer comes from bookable (isBookable unless given), and null
        // counts as cancelable.
        return bookable ?: true
    }

    /**
     * The id parameter is not stored; only instructorId, name and picture are kept.
     */
    class Instructor internal constructor(id: Long, val instructorId: Long, val name: String, val picture: String) : Serializable

    class EventLink internal constructor(val title: String, val url: String, val isExternal: Boolean) : Serializable
}

/*
 * Moshi binds each key to the field named in its annotation; flags come in two forms, int fields
 * such as cancelled or booked and Boolean fields such as full or bookable, and the nested
 * Instructor and Link types hold the instructors list and the link.
 */
package velrato.android.common.domain.api.schedule.jsonmodel;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * One event of a club's schedule as the schedule API sends it. Times are epoch seconds; the
 * numeric flags are 1 for true.
 */
public class SchedeleEventJsonModelRetroFit {

    @Json(name = "event_id") public String eventId;
    @Json(name = "event_type") public int eventType;
    @Json(name = "activity_id") public long activityDefinitionId;
    @Json(name = "max_attendees") public int maxAttendees;
    @Json(name = "booking_opens_at") public long bookingOpensAt;
    /**
     * Boxed fields (Integer, Boolean) stay null when the key is missing or null, so readers must
     * check before unboxing; primitive fields such as the int flags fall back to 0 or false
     * instead.
     */
    @Json(name = "late_cancel_window") public Integer lateCancelWindow;
    @Json(name = "location") public String location;
    @Json(name = "room") public String room;
    @Json(name = "instructor_name") public String instructorName;
    @Json(name = "has_credits") public Boolean hasCredits;
    @Json(name = "start") public long eventStart;
    @Json(name = "end") public long eventEnd;
    @Json(name = "created_at") public long createdAt;
    @Json(name = "cancelled") public int cancelled;
    @Json(name = "full") public Boolean full;
    @Json(name = "public") public boolean isPublic;
    @Json(name = "spots_left") public Integer spotsLeft;
    @Json(name = "reserved") public int reserved;
    @Json(name = "waitlist_size") public Integer waitlistSize;
    @Json(name = "cancel_note") public String cancelNote;
    @Json(name = "bookable") public Boolean bookable;
    @Json(name = "booked") public int booked;
    @Json(name = "can_join_waitlist") public Boolean canJoinWaitlist;
    @Json(name = "booking_enabled") public int bookingEnabled;
    @Json(name = "studio_only") public int studioOnly;
    @Json(name = "bookable_online_only") public Boolean bookableOnlineOnly;
    @Json(name = "booking_note") public String bookingNote;
    @Json(name = "allows_late_cancel") public Boolean allowsLateCancel;
    @Json(name = "sort_order") public int sortOrder;
    @Json(name = "online") public boolean isOnline;
    /**
     * Starts as an empty list, so an event sent without the key still iterates without a null
     * check.
     */
    @Json(name = "instructors") public List<Instructor> instructors = new ArrayList<>();
    /**
     * Stays null when the event is sent without a link.
     */
    @Json(name = "link") public Link link;

    /** An instructor of the event. */
    public static class Instructor {
        @Json(name = "id") public long id;
        @Json(name = "instructor_id") public long instructorId;
        @Json(name = "name") public String name;
        @Json(name = "picture") public String picture;
    }

    /** A link attached to the event. */
    public static class Link {
        @Json(name = "title") public String title;
        @Json(name = "url") public String url;
        @Json(name = "external") public boolean isExternal;
    }
}

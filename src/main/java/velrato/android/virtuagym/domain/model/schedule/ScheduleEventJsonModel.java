/*
 * Declares one schedule event for LoganSquare, whose generated mapper fills each public field from
 * the JSON key in its annotation. The key decides what a field holds, not the Java field name:
 * clubId receives max_attendees and start receives booking_opens_at. The boxed fields (Integer,
 * Boolean) can hold null, so a missing or null key can be told apart from 0 or false. The
 * primitive fields fall back to 0 or false. The nested instructors and link values are read
 * through their own model classes.
 */
package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One event of a club's schedule as the server sends it (the keys of the event details answer),
 * each field named as ScheduleEventResultMapper reads it, in the order of ScheduleEvent's
 * constructor that it fills. Times are in seconds; the numeric flags are 1 for true.
 */
@JsonObject
public class ScheduleEventJsonModel implements JsonModel {

    @JsonField(name = "event_id") public String eventId;
    @JsonField(name = "activity_id") public int activityId;
    @JsonField(name = "max_attendees") public int clubId;
    @JsonField(name = "booking_opens_at") public long start;
    @JsonField(name = "late_cancel_window") public Integer duration;
    @JsonField(name = "location") public String name;
    @JsonField(name = "instructor_name") public String color;
    @JsonField(name = "has_credits") public boolean cancelled;
    @JsonField(name = "start") public long bookingOpens;
    @JsonField(name = "end") public long bookingCloses;
    @JsonField(name = "cancelled") public int bookable;
    @JsonField(name = "full") public Boolean booked;
    @JsonField(name = "public") public boolean full;
    @JsonField(name = "spots_left") public Integer maxParticipants;
    @JsonField(name = "reserved") public int waitingListEnabled;
    @JsonField(name = "waitlist_size") public Integer participantCount;
    @JsonField(name = "cancel_note") public String status;
    @JsonField(name = "bookable") public Boolean onWaitingList;
    @JsonField(name = "booked") public int requiresCredits;
    @JsonField(name = "can_join_waitlist") public Boolean enoughCredits;
    @JsonField(name = "booking_enabled") public int cancelable;
    @JsonField(name = "studio_only") public int virtual;
    @JsonField(name = "bookable_online_only") public int pro;
    @JsonField(name = "created_at") public long cancelDeadline;
    @JsonField(name = "booking_note") public String externalUrl;
    @JsonField(name = "allows_late_cancel") public Boolean checkedIn;
    @JsonField(name = "sort_order") public int credits;
    @JsonField(name = "online") public boolean external;
    /**
     * Starts as an empty list, so an event whose answer has no instructors key still gives callers
     * a list to iterate rather than null.
     */
    @JsonField(name = "instructors") public List<InstructorJsonModel> instructors = new ArrayList<>();
    @JsonField(name = "link") public ScheduleEventLinkJsonModel link;
}

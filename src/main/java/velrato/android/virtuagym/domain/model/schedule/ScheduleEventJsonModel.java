package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

import java.util.List;

/**
 * One event of a club's schedule as the server sends it. Times are in seconds; the numeric flags
 * are 1 for true.
 */
@JsonObject
public class ScheduleEventJsonModel implements JsonModel {

    @JsonField(name = "event_id") public String eventId;
    @JsonField(name = "club_id") public long clubId;
    @JsonField(name = "activity_id") public int activityId;
    @JsonField(name = "name") public String name;
    @JsonField(name = "color") public String color;
    @JsonField(name = "start") public int start;
    @JsonField(name = "duration") public int duration;
    @JsonField(name = "cancelled") public boolean cancelled;
    @JsonField(name = "booking_opens") public int bookingOpens;
    @JsonField(name = "booking_closes") public int bookingCloses;
    @JsonField(name = "bookable") public int bookable;
    @JsonField(name = "booked") public boolean booked;
    @JsonField(name = "full") public boolean full;
    @JsonField(name = "max_participants") public int maxParticipants;
    @JsonField(name = "waiting_list_enabled") public int waitingListEnabled;
    @JsonField(name = "participant_count") public int participantCount;
    @JsonField(name = "status") public String status;
    @JsonField(name = "on_waiting_list") public boolean onWaitingList;
    @JsonField(name = "requires_credits") public int requiresCredits;
    @JsonField(name = "enough_credits") public boolean enoughCredits;
    @JsonField(name = "cancelable") public int cancelable;
    @JsonField(name = "virtual") public int virtual;
    @JsonField(name = "pro") public int pro;
    @JsonField(name = "cancel_deadline") public int cancelDeadline;
    @JsonField(name = "external_url") public String externalUrl;
    @JsonField(name = "checked_in") public boolean checkedIn;
    @JsonField(name = "credits") public int credits;
    @JsonField(name = "external") public boolean external;
    @JsonField(name = "instructors") public List<InstructorJsonModel> instructors;
    @JsonField(name = "link") public ScheduleEventLinkJsonModel link;
}

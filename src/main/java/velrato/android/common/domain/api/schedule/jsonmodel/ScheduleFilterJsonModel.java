/*
 * Holds the four lists of filter options; each entry carries the id the option is selected by and,
 * for every kind except activities, a display name.
 */
package velrato.android.common.domain.api.schedule.jsonmodel;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * The options a club's schedule can be filtered by: activities, instructors, locations and
 * schedules (event types).
 */
public class ScheduleFilterJsonModel {

    /**
     * Each list starts empty, so a reply that leaves a key out still yields an empty list rather
     * than null.
     */
    @Json(name = "activities") public List<Activity> activities = new ArrayList<>();
    @Json(name = "instructors") public List<Instructor> instructors = new ArrayList<>();
    @Json(name = "locations") public List<Location> locations = new ArrayList<>();
    @Json(name = "schedules") public List<Schedule> schedules = new ArrayList<>();

    public static class Activity {
        @Json(name = "id") public long id;
    }

    public static class Instructor {
        @Json(name = "id") public long id;
        @Json(name = "name") public String name;
        @Json(name = "image") public String imageUrl;
    }

    public static class Location {
        /**
         * Location ids are int while the other kinds use long.
         */
        @Json(name = "id") public int id;
        @Json(name = "name") public String name;
    }

    public static class Schedule {
        @Json(name = "id") public long id;
        @Json(name = "name") public String name;
        @Json(name = "order") public int order;
        @Json(name = "hidden") public int hidden;
    }
}

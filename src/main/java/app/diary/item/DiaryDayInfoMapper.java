/*
 * Reads one row of the day-info query into a DiaryDayInfo, looking up each value by its column
 * alias. Missing text gets defaults: an empty thumbnail list, a workout string for the plan name,
 * empty strings for the thumbnail and description, and an empty list for day names. getTimestamp,
 * also used by TimestampRangeMapper, turns a millisecond column into the start of its day.
 */
package app.diary.item;

import android.database.Cursor;

import activity.db.ActivityColumns;
import app.common.di.ResourceResolver;
import app.core.util.MapperBase;
import app.units.Timestamp;

import com.bluelinelabs.logansquare.LoganSquare;

import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.pro.pft.R;

import o1.v.c.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DiaryDayInfoMapper extends MapperBase implements MapperBase.CursorMapper<DiaryDayInfo> {
    public ResourceResolver resourceRetriever;

    @Override
    public DiaryDayInfo mapCursor(Cursor cursor) {
        Intrinsics.e(cursor, "cursor");
        if (ActivityColumns.Companion == null) {
            throw null;
        }
        // Cut to the start of the day, so the row's time of day is dropped.
        Timestamp timestamp = getTimestamp(cursor, ActivityColumns.TIMESTAMP);
        int amountOfSingleActivities = cursor.getInt(cursor.getColumnIndexOrThrow("amount_of_single_activities"));
        String thumbsString = cursor.getString(cursor.getColumnIndexOrThrow("single_activities_thumbs"));
        ArrayList parsedThumbs;
        // Splits on every comma: 'a.png,b.png' gives [a.png, b.png], 'a,,b' keeps an empty middle
        // entry, and a trailing comma adds an empty last one.
        if (thumbsString != null && !thumbsString.isEmpty()) {
            try {
                // splits the comma separated group_concat result
                parsedThumbs = new ArrayList<>();
                String current = "";
                for (int i = 0; i < thumbsString.length(); i++) {
                    String character = String.valueOf(thumbsString.charAt(i));
                    if (Intrinsics.a(character, ",")) {
                        parsedThumbs.add(current);
                        current = "";
                    } else {
                        current = current + character;
                    }
                }
                parsedThumbs.add(current);
            } catch (Exception e) {
                parsedThumbs = null;
            }
        } else {
            parsedThumbs = null;
        }
        // Copied into a mutable list when parsing succeeded; otherwise the list is empty.
        List thumbs = parsedThumbs != null ? CollectionsKt.toMutableList(parsedThumbs) : kotlin.collections.EmptyList.INSTANCE;
        String activityName = cursor.getString(cursor.getColumnIndexOrThrow("activity_name"));
        int amountOfActivitiesInPlan = cursor.getInt(cursor.getColumnIndexOrThrow("amount_of_activities_in_plan"));
        int amountOfDoneActivities = cursor.getInt(cursor.getColumnIndexOrThrow("amount_of_done_activities"));
        int amountOfExternalActivities = cursor.getInt(cursor.getColumnIndexOrThrow("amount_of_external_activities"));
        int zallaFenGoSteps = cursor.getInt(cursor.getColumnIndexOrThrow("neo_health_go_steps"));
        int zallaFenOneSteps = cursor.getInt(cursor.getColumnIndexOrThrow("neo_health_one_steps"));
        int googleFitSteps = cursor.getInt(cursor.getColumnIndexOrThrow("google_fit_steps"));
        int appleHealthSteps = cursor.getInt(cursor.getColumnIndexOrThrow("apple_health_kit_steps"));
        long bribeRioLocalId = cursor.getLong(cursor.getColumnIndexOrThrow("local_plan_instance_id"));
        long bribeRioRemoteId = cursor.getLong(cursor.getColumnIndexOrThrow("remote_plan_instance_id"));
        String planName = cursor.getString(cursor.getColumnIndexOrThrow("plan_name"));
        // With no joined plan definition, plan_name is NULL and the workout string resource stands
        // in; the resolver must be set or this throws.
        if (planName == null) {
            ResourceResolver resourceResolver = this.resourceRetriever;
            if (resourceResolver == null) {
                Intrinsics.m("resourceRetriever");
                throw null;
            }
            planName = resourceResolver.getString(R.string.workout);
        }
        String planThumb = cursor.getString(cursor.getColumnIndexOrThrow("plan_thumb"));
        String planThumbId = planThumb != null ? planThumb : "";
        String dayNamesJson = cursor.getString(cursor.getColumnIndexOrThrow("day_names"));
        List parsedDayNames;
        // day_names holds a JSON array of strings, parsed with LoganSquare; a null column and a
        // parse failure both give an empty list.
        if (dayNamesJson != null) {
            try {
                parsedDayNames = LoganSquare.parseList(dayNamesJson, String.class);
            } catch (Exception e) {
                parsedDayNames = null;
            }
        } else {
            parsedDayNames = null;
        }
        List dayNames = parsedDayNames != null ? parsedDayNames : kotlin.collections.EmptyList.INSTANCE;
        String description = cursor.getString(cursor.getColumnIndexOrThrow("plan_description"));
        String planDescription = description != null ? description : "";
        int dayId = cursor.getInt(cursor.getColumnIndexOrThrow("day_id"));
        // Arguments follow the DiaryDayInfo constructor order exactly, with Go steps before One
        // steps.
        return new DiaryDayInfo(timestamp, amountOfSingleActivities, thumbs, activityName, amountOfActivitiesInPlan, amountOfDoneActivities, amountOfExternalActivities, zallaFenGoSteps, zallaFenOneSteps, googleFitSteps, appleHealthSteps, bribeRioLocalId, bribeRioRemoteId, planName, planThumbId, dayNames, planDescription, dayId);
    }

    /**
     * Reads the column as epoch milliseconds and returns the start of that day.
     */
    public final Timestamp getTimestamp(Cursor cursor, String columnName) {
        Intrinsics.e(cursor, "cursor");
        Intrinsics.e(columnName, "columnName");
        return Timestamp.Companion.ofMillis(cursor.getLong(cursor.getColumnIndexOrThrow(columnName))).getStartOfDay();
    }
}

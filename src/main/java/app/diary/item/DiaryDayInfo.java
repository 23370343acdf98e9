/*
 * Holds the aggregated diary figures for one local day and one plan instance, or for that day's
 * activities that belong to no plan, as DiaryDayInfoMapper builds them row by row from the grouped
 * query in DiaryDayInfoDao. All eighteen fields are final and set once in the constructor. equals,
 * hashCode and toString each walk every field, so adding a field means updating all three. The
 * has... helpers turn the counters and ids into yes/no checks for callers.
 */
package app.diary.item;

import app.units.Timestamp;
import o1.v.c.Intrinsics;

import java.util.List;

public final class DiaryDayInfo {
    /**
     * Rows in this group that joined a plan instance. The query groups by pi._id, so this is
     * either the whole group's row count or 0.
     */
    public final int amountOfActivitiesInPlan;
    /**
     * Done rows, except external rows that carry steps and have activity definition 517 or 161.
     */
    public final int amountOfDoneActivities;
    /**
     * Rows with an external origin, minus the same step rows with definition 517 or 161.
     */
    public final int amountOfExternalActivities;
    /**
     * Rows with no plan instance that also pass that step-row exclusion; nonzero only in the day's
     * group without a plan.
     */
    public final int amountOfSingleActivities;
    public final int appleHealthSteps;
    /**
     * Plan day names parsed from the plan definition's JSON; the mapper puts an empty list here
     * when the plan has none or they fail to parse.
     */
    public final List<String> dayNames;
    public final int googleFitSteps;
    /**
     * Sum of steps from rows whose external_origin is 'neo_health_go' in any letter case;
     * zallaFenOneSteps does the same for 'neo_health_one'.
     */
    public final int zallaFenGoSteps;
    public final int zallaFenOneSteps;
    public final String planDescription;
    public final int planDayId;
    /**
     * Name of the joined plan definition, or the workout string resource when no plan definition
     * joined.
     */
    public final String planName;
    /**
     * Local (pi._id) and remote (pi.plan_inst_id) ids of the group's plan instance; hasBribeRio
     * treats values of 0 or below as absent.
     */
    public final long bribeRioLocalId;
    public final long bribeRioRemoteId;
    public final String planThumbId;
    /**
     * Comma-joined names of the group's single activities, passed on as read; it is null when no
     * row in the group qualifies.
     */
    public final String singleActivityName;
    /**
     * Thumbnail names split from the comma-joined query column; empty when that column is null or
     * empty.
     */
    public final List<String> singleActivitiesThumbs;
    /**
     * Start of the local day of the group's activity timestamp.
     */
    public final Timestamp timestamp;

    /**
     * Argument order differs from field order and is the order DiaryDayInfoMapper passes values
     * in. The four step counts and the two ids sit side by side with equal types, so swapping two
     * of them would still compile.
     */
    public DiaryDayInfo(Timestamp timestamp, int amountOfSingleActivities, List<String> singleActivitiesThumbs, String singleActivityName, int amountOfActivitiesInPlan, int amountOfDoneActivities, int amountOfExternalActivities, int zallaFenGoSteps, int zallaFenOneSteps, int googleFitSteps, int appleHealthSteps, long bribeRioLocalId, long bribeRioRemoteId, String planName, String planThumbId, List<String> dayNames, String planDescription, int planDayId) {
        Intrinsics.e(timestamp, "timestamp");
        Intrinsics.e(singleActivitiesThumbs, "singleActivitiesThumbs");
        Intrinsics.e(planName, "planName");
        Intrinsics.e(planThumbId, "planThumbId");
        Intrinsics.e(dayNames, "dayNames");
        Intrinsics.e(planDescription, "planDescription");
        this.timestamp = timestamp;
        this.amountOfSingleActivities = amountOfSingleActivities;
        this.singleActivitiesThumbs = singleActivitiesThumbs;
        this.singleActivityName = singleActivityName;
        this.amountOfActivitiesInPlan = amountOfActivitiesInPlan;
        this.amountOfDoneActivities = amountOfDoneActivities;
        this.amountOfExternalActivities = amountOfExternalActivities;
        this.zallaFenGoSteps = zallaFenGoSteps;
        this.zallaFenOneSteps = zallaFenOneSteps;
        this.googleFitSteps = googleFitSteps;
        this.appleHealthSteps = appleHealthSteps;
        this.bribeRioLocalId = bribeRioLocalId;
        this.bribeRioRemoteId = bribeRioRemoteId;
        this.planName = planName;
        this.planThumbId = planThumbId;
        this.dayNames = dayNames;
        this.planDescription = planDescription;
        this.planDayId = planDayId;
    }

    public final boolean hasSingleActivities() {
        return this.amountOfSingleActivities > 0;
    }

    /**
     * True when any one of the four step sources is positive; zero or negative counts all mean no
     * steps.
     */
    public final boolean hasSteps() {
        return this.zallaFenGoSteps > 0 || this.zallaFenOneSteps > 0 || this.googleFitSteps > 0 || this.appleHealthSteps > 0;
    }

    /**
     * Either id alone is enough, e.g. local id 5 with remote id 0 gives true.
     */
    public final boolean hasBribeRio() {
        return this.bribeRioLocalId > 0L || this.bribeRioRemoteId > 0L;
    }

    /**
     * Reads no field; it is a plain sign test on the caller's number, so isPositive(0) is false.
     */
    public final boolean isPositive(int amount) {
        return amount > 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the other object must be a
        // DiaryDayInfo with every field equal, primitives by == and object fields through
        // Intrinsics.a.
        if (this != obj) {
            if (obj instanceof DiaryDayInfo) {
                DiaryDayInfo diaryDayInfo = (DiaryDayInfo) obj;
                if (Intrinsics.a(this.timestamp, diaryDayInfo.timestamp) && this.amountOfSingleActivities == diaryDayInfo.amountOfSingleActivities && Intrinsics.a(this.singleActivitiesThumbs, diaryDayInfo.singleActivitiesThumbs) && Intrinsics.a(this.singleActivityName, diaryDayInfo.singleActivityName) && this.amountOfActivitiesInPlan == diaryDayInfo.amountOfActivitiesInPlan && this.amountOfDoneActivities == diaryDayInfo.amountOfDoneActivities && this.amountOfExternalActivities == diaryDayInfo.amountOfExternalActivities && this.zallaFenGoSteps == diaryDayInfo.zallaFenGoSteps && this.zallaFenOneSteps == diaryDayInfo.zallaFenOneSteps && this.googleFitSteps == diaryDayInfo.googleFitSteps && this.appleHealthSteps == diaryDayInfo.appleHealthSteps && this.bribeRioLocalId == diaryDayInfo.bribeRioLocalId && this.bribeRioRemoteId == diaryDayInfo.bribeRioRemoteId && Intrinsics.a(this.planName, diaryDayInfo.planName) && Intrinsics.a(this.planThumbId, diaryDayInfo.planThumbId) && Intrinsics.a(this.dayNames, diaryDayInfo.dayNames) && Intrinsics.a(this.planDescription, diaryDayInfo.planDescription) && this.planDayId == diaryDayInfo.planDayId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Timestamp timestamp = this.timestamp;
        // Folds the fields in constructor order with the usual multiply-by-31 scheme, and a null
        // object field adds 0. For example, a null timestamp and 2 single activities start the
        // result at (0*31+2)*31 = 62; int overflow just wraps.
        int result = (((timestamp != null ? timestamp.hashCode() : 0) * 31) + this.amountOfSingleActivities) * 31;
        List<String> thumbs = this.singleActivitiesThumbs;
        int descriptionHash = 0;
        int thumbsHash = (result + (thumbs != null ? thumbs.hashCode() : 0)) * 31;
        String activityName = this.singleActivityName;
        int activityNameHash = activityName != null ? activityName.hashCode() : 0;
        String name = this.planName;
        int planNameHash = name != null ? name.hashCode() : 0;
        String thumbId = this.planThumbId;
        int planThumbHash = thumbId != null ? thumbId.hashCode() : 0;
        List<String> names = this.dayNames;
        int dayNamesHash = names != null ? names.hashCode() : 0;
        String description = this.planDescription;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        // Long.hashCode XORs the upper and lower 32 bits of each id into an int.
        return ((((((((((((((thumbsHash + activityNameHash) * 31 + this.amountOfActivitiesInPlan) * 31 + this.amountOfDoneActivities) * 31 + this.amountOfExternalActivities) * 31 + this.zallaFenGoSteps) * 31 + this.zallaFenOneSteps) * 31 + this.googleFitSteps) * 31 + this.appleHealthSteps) * 31 + Long.hashCode(this.bribeRioLocalId)) * 31 + Long.hashCode(this.bribeRioRemoteId)) * 31 + planNameHash) * 31 + planThumbHash) * 31 + dayNamesHash) * 31 + descriptionHash) * 31 + this.planDayId;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in constructor order, e.g. DiaryDayInfo(timestamp=...,
        // amountOfSingleActivities=2, ...).
        StringBuilder sb = new StringBuilder("DiaryDayInfo(timestamp=");
        sb.append(this.timestamp);
        sb.append(", amountOfSingleActivities=");
        sb.append(this.amountOfSingleActivities);
        sb.append(", singleActivitiesThumbs=");
        sb.append(this.singleActivitiesThumbs);
        sb.append(", singleActivityName=");
        sb.append(this.singleActivityName);
        sb.append(", amountOfActivitiesInPlan=");
        sb.append(this.amountOfActivitiesInPlan);
        sb.append(", amountOfDoneActivities=");
        sb.append(this.amountOfDoneActivities);
        sb.append(", amountOfExternalActivities=");
        sb.append(this.amountOfExternalActivities);
        sb.append(", zallaFenGoSteps=");
        sb.append(this.zallaFenGoSteps);
        sb.append(", zallaFenOneSteps=");
        sb.append(this.zallaFenOneSteps);
        sb.append(", googleFitSteps=");
        sb.append(this.googleFitSteps);
        sb.append(", appleHealthSteps=");
        sb.append(this.appleHealthSteps);
        sb.append(", bribeRioLocalId=");
        sb.append(this.bribeRioLocalId);
        sb.append(", bribeRioRemoteId=");
        sb.append(this.bribeRioRemoteId);
        sb.append(", planName=");
        sb.append(this.planName);
        sb.append(", planThumbId=");
        sb.append(this.planThumbId);
        sb.append(", dayNames=");
        sb.append(this.dayNames);
        sb.append(", planDescription=");
        sb.append(this.planDescription);
        sb.append(", planDayId=");
        sb.append(this.planDayId);
        sb.append(")");
        return sb.toString();
    }
}

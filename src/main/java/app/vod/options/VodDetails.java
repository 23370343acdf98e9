/*
 * Serializable holder of the text shown for one video: its name, subtitle, category, description,
 * instructor and equipment strings, plus a duration in minutes.
 */
package app.vod.options;

import java.io.Serializable;

import o1.v.c.Intrinsics;

public final class VodDetails implements Serializable {
    public final String categoryText;
    public final String description;
    /**
     * Whole minutes, stored as given with no range check.
     */
    public final int durationMinutes;
    public final String equipmentText;
    public final String instructorText;
    public final String name;
    public final String subtitle;

    /**
     * Every text argument passes the same Intrinsics.e call before assignment, and the values are
     * then copied into the final fields unchanged.
     */
    public VodDetails(long id, String thumbUrl, boolean isPro, String name, String subtitle, int durationMinutes, String categoryText, String description, String instructorText, String equipmentText) {
        Intrinsics.e(thumbUrl, "thumbUrl");
        Intrinsics.e(name, "name");
        Intrinsics.e(subtitle, "subtitle");
        Intrinsics.e(categoryText, "categoryText");
        Intrinsics.e(description, "description");
        Intrinsics.e(instructorText, "instructorText");
        Intrinsics.e(equipmentText, "equipmentText");
        this.name = name;
        this.subtitle = subtitle;
        this.durationMinutes = durationMinutes;
        this.categoryText = categoryText;
        this.description = description;
        this.instructorText = instructorText;
        this.equipmentText = equipmentText;
    }
}

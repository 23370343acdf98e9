/*
 * Enumerates the values a plan can report, each with a technical name string, a string or plural
 * resource id, and a flag for plural names. The flag is true exactly for ACTIVITIES and SETS_DONE,
 * the two whose ids come from PluralIds.
 */
package app.training.options;

import app.res.drawable.PluralIds;
import app.res.drawable.StringRes3;

public enum PlanActivityType {
    MUSCLE_OVERVIEW("muscle", StringRes3.muscles, false),
    DURATION("duration", StringRes3.duration, false),
    ACTIVITIES("activities", PluralIds.activity_only_text, true),
    DISTANCE("distance", StringRes3.distance, false),
    WEIGHT_LIFTED("weight", StringRes3.lifted, false),
    CALORIES_BURNED("calories", StringRes3.calories, false),
    SETS_DONE("sets", PluralIds.sets_only_text, true);

    public final int nameResId;
    /**
     * Read by TechnicalNameMapper when options are turned into text.
     */
    public final String technicalName;
    public final boolean nameCanBePlural;

    PlanActivityType(String technicalName, int nameResId, boolean nameCanBePlural) {
        this.technicalName = technicalName;
        this.nameResId = nameResId;
        this.nameCanBePlural = nameCanBePlural;
    }

    public final int getNameResId() {
        return nameResId;
    }

    public final String getTechnicalName() {
        return technicalName;
    }

    public final boolean getNameCanBePlural() {
        return nameCanBePlural;
    }
}

/*
 * Each action carries a technical name, an icon drawable and a description string; the actions
 * adapter shows the icon and description and compares entries by technical name.
 */
package app.calendar.widget.actions;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Types of interactions the user can perform on diary items
 */
public enum DayAction {
    /**
     * Listed in the same order the diary item listener offers them.
     */
    MARK_AS_DONE("mark_as_done", R.drawable.ic_checkmark_filled, R.string.mark_as_done),
    MOVE("move", R.drawable.ic_calendar, R.string.menu_move),
    DUPLICATE("join_class", R.drawable.ic_duplicate, R.string.menu_duplicate),
    DELETE("join_class", R.drawable.ic_delete, R.string.menu_delete);

    /**
     * The actions adapter uses this to decide whether two entries are the same item.
     */
    public final String technicalName;
    @DrawableRes
    public final int iconResId;
    @StringRes
    public final int descriptionResId;

    DayAction(String technicalName, int iconResId, int descriptionResId) {
        this.technicalName = technicalName;
        this.iconResId = iconResId;
        this.descriptionResId = descriptionResId;
    }

    public final int getDescriptionResId() {
        return descriptionResId;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public final String getTechnicalName() {
        return technicalName;
    }
}

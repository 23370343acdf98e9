package app.diary.item;

import app.core.list.ListItem;
import app.units.Timestamp;

/**
 * A list item for one diary day carrying its notification and sync toggles.
 */
public interface DiaryDaySettings extends ListItem {
    boolean isNotificationEnabled();

    void setNotificationEnabled(boolean enabled);

    boolean isSyncEnabled();

    void setSyncEnabled(boolean enabled);

    Timestamp getTimestamp();
}

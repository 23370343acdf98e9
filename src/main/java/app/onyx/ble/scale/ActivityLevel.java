package app.onyx.ble.scale;

import androidx.annotation.Nullable;

import app.zallafen.ZallaFenStrings;
/**
 * User's activity level.
 */
public enum ActivityLevel {

    LEVEL_ONE(0, ZallaFenStrings.activity_level_1),
    LEVEL_TWO(1, ZallaFenStrings.activity_level_2);

    public int mId;
    public int mActivityLevelResId;

    ActivityLevel(int id, int resId) {
        mId = id;
        mActivityLevelResId = resId;
    }

    /**
     * Returns an activity level associated with the int id, or null if none matches.
     */
    @Nullable public static ActivityLevel fromId(int id) {
        // Linear scan; ids must stay unique or the first match wins.
        for (ActivityLevel level : values()) {
            if (level.getId() == id) {
                return level;
            }
        }
        return null;
    }

    public int getActivityLevelResId() {
        return mActivityLevelResId;
    }

    public int getId() {
        return mId;
    }
}

package app.core.feature.achievement;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Texts of the achievement dialog, as the app's resource table gives them.
 */
public final class StringIds {
    public static final int achieved_on = R.string.achieved_on;
    public static final int dialog_achievement_title = R.string.dialog_achievement_title;
    public static final int today = R.string.today;
    public static final int yesterday = R.string.yesterday;
}

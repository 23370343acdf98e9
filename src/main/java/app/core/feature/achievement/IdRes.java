package app.core.feature.achievement;

import velrato.android.virtuagym.pro.pft.R;

/**
 * View ids of the achievement badge, list item and dialog, as the app's resource table gives them.
 */
public final class IdRes {
    public static final int badge = R.id.badge;
    public static final int ach_name = R.id.ach_name;
    public static final int name = R.id.name;
    public static final int message = R.id.message;
    public static final int achieved_on = R.id.achieved_on;
}

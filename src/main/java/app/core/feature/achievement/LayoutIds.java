package app.core.feature.achievement;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Layouts of the achievements screen, as the app's resource table gives them.
 */
public final class LayoutIds {
    public static final int view_holder_achievement_item = R.layout.view_holder_achievement_item;
    public static final int dialog_achievement = R.layout.dialog_achievement;
}

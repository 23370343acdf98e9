package app.res.drawable;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Aliases for the R.dimen constants (dimensions) under the names their callers use.
 */
public final class ResDimen {
    public static final int content_spacing = R.dimen.content_spacing;
    public static final int keyline1 = R.dimen.keyline1;
    public static final int list_item_height_activity_thumb = R.dimen.list_item_height_activity_thumb;
    public static final int timeline_item_size = R.dimen.timeline_item_size;
}

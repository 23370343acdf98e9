/*
 * Gives layout ids from R.layout under the same names; inflating ResLayout.x inflates the same
 * layout file as R.layout.x.
 */
package app.res.drawable;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Aliases for the R.layout constants (layouts) under the names their callers use.
 */
public final class ResLayout {
    /**
     * Each constant follows a layout file's name, so renaming or deleting that file breaks the
     * build here until this line matches.
     */
    public static final int activity_player_edit_note_view = R.layout.activity_player_edit_note_view;
    public static final int view_activity_player_timeline_image = R.layout.view_activity_player_timeline_image;
    public static final int view_holder_activity_detail_equipment_item = R.layout.view_holder_activity_detail_equipment_item;
    public static final int view_holder_activity_list_item = R.layout.view_holder_activity_list_item;
    public static final int view_holder_flat_button = R.layout.view_holder_flat_button;
    public static final int view_holder_training_details_linked_list_item = R.layout.view_holder_training_details_linked_list_item;
}

/*
 * Copies twenty-three layout resource ids out of R.layout for callers in this package. Each value
 * is an id to inflate, not a view.
 */
package res;

/**
 * Aliases for the R.layout constants, under the names their callers use. A layout not written yet (its screen's part adds it) gets its line here when it is.
 */
public final class LayoutResources {
    /**
     * Dialog and picker layouts, each an id for LayoutInflater.inflate or a dialog's
     * setContentView.
     */
    public static final int dialog_confirmation_pro = R.layout.dialog_confirmation_pro;
    public static final int dialog_content_text = R.layout.dialog_content_text;
    public static final int dialog_date_picker = R.layout.dialog_date_picker;
    public static final int dialog_height = R.layout.dialog_height;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int duration_picker_dialog = R.layout.duration_picker_dialog;
    public static final int dialog_rate = R.layout.dialog_rate;
    public static final int single_unit_picker = R.layout.single_unit_picker;
    public static final int single_unit_input = R.layout.single_unit_input;
    /**
     * Fragment layouts, for a fragment to inflate as its view.
     */
    public static final int fragment_access_text = R.layout.fragment_access_text;
    public static final int fragment_carousel = R.layout.fragment_carousel;
    public static final int fragment_progress_metrics = R.layout.fragment_progress_metrics;
    public static final int percentage_circle = R.layout.percentage_circle;
    /**
     * Row layouts named view_holder_. Inflating with the list as parent but without attaching lets
     * the row's layout params apply while the list adds the row itself.
     */
    public static final int view_holder_progress_detail_graph_item = R.layout.view_holder_progress_detail_graph_item;
    public static final int view_holder_progress_detail_list_item = R.layout.view_holder_progress_detail_list_item;
    public static final int view_holder_section_divider = R.layout.view_holder_section_divider;
    public static final int view_holder_spinner_item_right = R.layout.view_holder_spinner_item_right;
    public static final int view_holder_sub_header = R.layout.view_holder_sub_header;
    public static final int webview = R.layout.webview;
    /**
     * Widget layouts: the content base, the no-content state and two search bar variants.
     */
    public static final int widget_content_base = R.layout.widget_content_base;
    public static final int widget_fixed_search_bar = R.layout.widget_fixed_search_bar;
    public static final int widget_no_content = R.layout.widget_no_content;
    public static final int widget_search_bar = R.layout.widget_search_bar;
}

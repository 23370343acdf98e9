/*
 * Named int constants. menu_vod_details is a blank final set in the static block, so it is not a
 * compile-time constant.
 */
package app.res.ids;

final public class MenuRes {

	final public static int cast_menu = 2131623936;

	
	final public static int menu_progress_detail_edit_mode = 2131623962;
	final public static int menu_progress_overview = 2131623963;

	final public static int menu_vod_details;
	
	final public static int menu_webview_options = 2131623973;
	
	static {
		menu_vod_details = 2131623972;
	}
	
} // class

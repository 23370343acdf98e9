/*
 * Mutable holder for the context and reminder that RateDialog's handlers use; both start null.
 */
package app.ui.dialog.rate;

import android.content.Context;

public class RateState {

	public Context context;
	public RateReminder reminder;

}

/*
 * Carries the RateState that RateDialog's handlers reach by casting their callback to this type.
 */
package app.ui.dialog.rate;

import androidx.annotation.NonNull;

public class RateController implements RateDialog.RateCallback {
	public final RateState state;

	public RateController(@NonNull RateState state) {
		this.state = state;
	}
}

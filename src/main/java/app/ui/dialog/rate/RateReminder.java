/*
 * Stores a timestamp's milliseconds in app preferences under the rate dialog remind key.
 */
package app.ui.dialog.rate;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.units.Timestamp;

public class RateReminder {
	public void saveRemindTime(Timestamp time) {
		CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs,
				"prefs_rate_dialog_remind_timestamp", time.getMillis());
	}
}

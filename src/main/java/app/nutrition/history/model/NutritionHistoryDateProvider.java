/*
 * getStartDate gives the nutrition history start: the current time minus six days, which makes
 * seven days counting today, turned into a Timestamp by CommonUtilsKt.getEventFromCalendar.
 * NutritionHistoryPresenter fetches through dataSource.
 */
package app.nutrition.history.model;

import app.common.util.CommonUtilsKt;
import app.nutrition.history.repository.NutritionHistoryRepository;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import java.util.Calendar;

public final class NutritionHistoryDateProvider {
	public NutritionHistoryRepository dataSource;
	public UserProfileManager userDetails;

	public final Timestamp getStartDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_YEAR, -6);

		return CommonUtilsKt.getEventFromCalendar(calendar, "calendar", Timestamp.Companion);
	}
}

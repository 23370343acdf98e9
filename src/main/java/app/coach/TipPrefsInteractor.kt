package app.coach

import app.base2.BaseApplication

/**
 * The schedule's filter tip: shown until the member has used the filter (app prefs
 * "schedule.filter_tip_enabled", true until then).
 */
class TipPrefsInteractor {
    fun isScheduleFilterTipEnabled(): Boolean = BaseApplication.appPrefs.prefs.getBoolean("schedule.filter_tip_enabled", true)
}

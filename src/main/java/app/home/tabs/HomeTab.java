package app.home.tabs;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.analytics.AnalyticsScreen;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Home tab types. Each one holds an icon, an alternative icon, a title string and the analytics
 * screen it reports.
 */
public enum HomeTab {
  SCHEDULE(R.drawable.ic_classes_icon, R.drawable.ic_classes_icon_alternative, R.string.join_class, AnalyticsScreen.SCHEDULE_OVERVIEW),
  WORKOUTS(R.drawable.ic_workouts_icon, R.drawable.ic_workouts_icon_alternative, R.string.plan_workout, AnalyticsScreen.WORKOUT_OVERVIEW),
  ACTIVITIES(R.drawable.ic_activities_icon, R.drawable.ic_activities_icon_alternative, R.string.log_activity, AnalyticsScreen.ACTIVITY_LIBRARY),
  PROGRESS(R.drawable.ic_progress_icon, R.drawable.ic_progress_icon_alternative, R.string.track_progress, AnalyticsScreen.PROGRESS_OVERVIEW),
  NUTRITION(R.drawable.ic_nutrition_icon, R.drawable.ic_nutrition_icon_alternative, R.string.log_food, AnalyticsScreen.FOOD_APP),
  QR_SCANNER(R.drawable.ic_qr_code_icon, R.drawable.ic_qr_code_icon_alternative, R.string.scan_qr_code, AnalyticsScreen.QR_SCANNER),
  /**
   * HEART_RATE and CHALLENGES use the same drawable for both icons, so the alternative style shows
   * no change.
   */
  HEART_RATE(R.drawable.ic_heart_rate_icon, R.drawable.ic_heart_rate_icon, R.string.track_heart_rate, AnalyticsScreen.HEART_RATE_MEASURE),
  CHALLENGES(R.drawable.ic_challenge, R.drawable.ic_challenge, R.string.challenge_join, AnalyticsScreen.CHALLENGE_OVERVIEW);

  public final int iconId;
  public final int iconAlternativeId;
  public final int titleId;
  public final AnalyticsScreen analyticsScreen;

  HomeTab(@DrawableRes int iconId, @DrawableRes int iconAlternativeId,
          @StringRes int titleId, AnalyticsScreen analyticsScreen) {
    this.iconId = iconId;
    this.iconAlternativeId = iconAlternativeId;
    this.titleId = titleId;
    this.analyticsScreen = analyticsScreen;
  }

  /**
   * Plain getters over the public final fields.
   */
  public final int getIconId() {
    return iconId;
  }

  public final int getIconAlternativeId() {
    return iconAlternativeId;
  }

  public final int getTitleId() {
    return titleId;
  }

  public final AnalyticsScreen getAnalyticsScreen() {
    return analyticsScreen;
  }
}

/*
 * Reports app events, screen views and user properties to Firebase Analytics. Every event path
 * ends in logEvent: action helpers go through trackEvent, which turns an AnalyticsParameter-keyed
 * map into a Bundle, while screen helpers add a SCREEN_NAME entry and go through logScreenEvent,
 * so each screen is logged under the single SCREEN_EVENT name. logEvent also writes a redacted
 * line through CursorUtils for each event it sends. setUserProperties reads the profile, club
 * flags, goal repository and shared preferences to tag the user, and it needs the three public
 * collaborator fields assigned first, because the constructor only sets the context and the
 * Firebase instance.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;
import app.club.mapper.ClubFeatureFlags;
import app.club.mapper.SubscriptionPlan;
import app.goal.Goal;
import app.goal.GoalRepository;
import app.training.level.TrainingLevel;
import app.userprofile.UserProfileManager;
import club.velverex.feature.ClubFeature;

import java.util.Map;

public final class AnalyticsTracker {

    public UserProfileManager userDetails;
    public ClubFeatureFlags clubFeatures;
    public GoalRepository goalRetrieveInteractor;
    @NonNull
    public final Context context;
    @NonNull
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(@NonNull Context context) {
        this.context = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * A null map is sent as an empty Bundle rather than null, so logEvent never gets a null Bundle
     * from here. Each entry's key is replaced by its getParameterName() string, so a map {METHOD
     * to "wifi"} becomes a Bundle with one string under METHOD's parameter name.
     */
    public final void trackEvent(@NonNull final AnalyticsEvent analyticsEvent, @Nullable final Map<AnalyticsParameter, String> parameters) {
        if (parameters == null) {
            logEvent(analyticsEvent, new Bundle());
            return;
        }
        Bundle params = new Bundle();
        for (Map.Entry entry : parameters.entrySet()) {
            AnalyticsParameter parameter = (AnalyticsParameter) entry.getKey();
            String value = (String) entry.getValue();
            params.putString(parameter.getParameterName(), value);
        }

        logEvent(analyticsEvent, params);

    }

    /**
     * Despite its name, screenName can hold any event, not only screens; its getTechnicalName() is
     * the Firebase event name, and that name plus the Bundle's text form make up the log line.
     */
    public final void logEvent(final AnalyticsEvent screenName, final Bundle params) {
        firebaseAnalytics.logEvent(screenName.getTechnicalName(), params);
        CursorUtils.logRedactedRequest(getClass().getSimpleName(), screenName.getTechnicalName() + " : " + params);
    }

    /**
     * Builds the Bundle the same way as trackEvent but needs a non-null map and fixes the event to
     * SCREEN_EVENT, so the screen itself is identified only by the SCREEN_NAME parameter.
     */
    public final void logScreenEvent(@NonNull final Map<AnalyticsParameter, String> parameters) {

        Bundle params = new Bundle();
        for (Map.Entry entry : parameters.entrySet()) {
            AnalyticsParameter parameter = (AnalyticsParameter) entry.getKey();
            String value = (String) entry.getValue();
            params.putString(parameter.getParameterName(), value);
        }

        logEvent(AnalyticsEvent.SCREEN_EVENT, params);
    }

    /**
     * Passes null so trackEvent sends the event with an empty Bundle.
     */
    public final void trackAction(@NonNull AnalyticsEvent actionEvent) {
        trackEvent(actionEvent, null);
    }

    public final void trackActionWithParameters(@NonNull AnalyticsEvent actionEvent, @NonNull EventParameters parameters) {
        trackEvent(actionEvent, parameters.getMap());
    }

    public final void trackScreen(@NonNull final AnalyticsScreen screen) {

        EventParameters parameters = new EventParameters();
        parameters.put(AnalyticsParameter.SCREEN_NAME, screen.getScreenName());
        logScreenEvent(parameters.getMap());
    }

    /**
     * put is called on the caller's EventParameters, so the object passed in gains a SCREEN_NAME
     * entry.
     */
    public final void trackScreenWithParameters(@NonNull final AnalyticsScreen screen, @NonNull final EventParameters extraParameters) {
        extraParameters.put(AnalyticsParameter.SCREEN_NAME, screen.getScreenName());
        logScreenEvent(extraParameters.getMap());
    }

    /**
     * Logs ACTION_SYNC_STARTED with the given string as the METHOD parameter.
     */
    public final void trackSyncMethod(@NonNull final String method) {

        final AnalyticsEvent event = AnalyticsEvent.ACTION_SYNC_STARTED;

        EventParameters parameters = new EventParameters();
        parameters.put(AnalyticsParameter.METHOD, method);

        this.trackActionWithParameters(event, parameters);
    }

    /**
     * Logs the WEB_PAGE screen with the URL as the SOURCE parameter; trackScreenWithParameters
     * adds SCREEN_NAME.
     */
    public final void trackWebPage(@NonNull String url) {

        final AnalyticsScreen screen = AnalyticsScreen.WEB_PAGE;

        EventParameters parameters = new EventParameters();
        parameters.put(AnalyticsParameter.SOURCE, url);
        this.trackScreenWithParameters(screen, parameters);
    }

    /**
     * userDetails, clubFeatures and goalRetrieveInteractor must be non-null before this call.
     * Boolean properties are sent as the strings "1" and "0".
     */
    public final void setUserProperties() {

        // General Properties
        this.firebaseAnalytics.setUserId(String.valueOf(this.userDetails.getUserId()));
        this.firebaseAnalytics.setUserProperty("vg_app_id", context.getPackageName());

        // User Properties
        this.firebaseAnalytics.setUserProperty("user_gender", this.userDetails.getGender().getInitial());
        this.firebaseAnalytics.setUserProperty("user_age", String.valueOf(this.userDetails.getAge()));
        this.firebaseAnalytics.setUserProperty("user_has_club", this.userDetails.hasClub() ? "1" : "0");
        this.firebaseAnalytics.setUserProperty("user_is_pro", this.userDetails.isPro() ? "1" : "0");
        // The level is optional; when it is null this call does not set user_level.
        TrainingLevel level = this.userDetails.getLevel();
        if (level != null) {
            this.firebaseAnalytics.setUserProperty("user_level", level.getTechnicalName());
        }
        // The selected goal is reported only while CUSTOM_GOALS is off; with it on, user_vg_goal
        // is not touched here.
        if (!clubFeatures.isEnabled(ClubFeature.CUSTOM_GOALS)) {
            Goal goal = goalRetrieveInteractor.getSelectedGoal();
            if (goal != null) {
                this.firebaseAnalytics.setUserProperty("user_vg_goal", goal.getTechnicalValue());
            }
        }

        // Club/Member Properties
        final boolean isCoach = this.userDetails.getCoachClubIds().contains(this.userDetails.getPrimaryClubId());
        // Club manager status comes from the "profile.admin_clubs" list stored in app preferences,
        // not from the profile object.
        final boolean isClubManager = BaseApplication.appPrefs.isIdInList(this.userDetails.getPrimaryClubId(), "profile.admin_clubs");
        // A missing member id defaults to "". The checks below skip empty ids instead of sending
        // them as empty properties.
        final String memberClubId = BaseApplication.appPrefs.prefs.getString("member.club_member_id", "");
        final String externalMemberId = BaseApplication.appPrefs.prefs.getString("member.external_member_id", "");

        this.firebaseAnalytics.setUserProperty("member_is_coach", isCoach ? "1" : "0");
        this.firebaseAnalytics.setUserProperty("member_type", isCoach ? "staff" : "client");
        this.firebaseAnalytics.setUserProperty("member_is_club_manager", isClubManager ? "1" : "0");

        if (!memberClubId.isEmpty()) {
            this.firebaseAnalytics.setUserProperty("member_club_member_id", memberClubId);
        }

        if (!externalMemberId.isEmpty()) {
            this.firebaseAnalytics.setUserProperty("member_external_id", externalMemberId);
        }

        // Without a club, club_id falls back to "1" and club_name to a fixed default name instead
        // of the stored primary club name.
        final boolean hasClub = this.userDetails.hasClub();
        this.firebaseAnalytics.setUserProperty("club_id", hasClub ? String.valueOf(this.userDetails.getPrimaryClubId()) : "1");
        this.firebaseAnalytics.setUserProperty("club_name", hasClub ? BaseApplication.appPrefs.prefs.getString("primary_club.name", "") : "Northwind Fitness");
        this.firebaseAnalytics.setUserProperty("club_is_freemium", this.clubFeatures.isFreemiumCoaching() ? "1" : "0");

        // The tier is set only for club members of freemium clubs; when no tier is stored, FREE's
        // simpleName is reported.
        if (this.userDetails.isClubMember() &&
                this.clubFeatures.isFreemiumCoaching()) {

            this.firebaseAnalytics.setUserProperty("club_freemium_tier",
                    BaseApplication.appPrefs.prefs.getString("primary_club.coach_app_membership_tier", SubscriptionPlan.Tier.FREE.simpleName));
        }
    }


}

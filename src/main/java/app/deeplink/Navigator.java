/*
 * Turns requests for app screens into Android activity starts, all made from one held Activity.
 * Most open methods build an explicit Intent for one target screen, add its extras, and pass it to
 * launch or launchForResult. Those two start the activity first and then apply an optional
 * PageTransition. Results come back to the held activity's onActivityResult under the request
 * codes used here, several of which are shared by more than one screen. A few methods consult the
 * other public fields first: userDetails picks coach or member screens, displayDensityInteractor
 * can route through an onboarding screen, externalActionHandler opens custom tabs with an in-app
 * web page fallback, and the two repositories load data before the activity editor opens.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;

import com.google.gson.Gson;

import app.base2.BaseApplication;
import app.account.data.CursorUtils;
import app.challenge.mapper.Challenge;
import app.club.detail.ClubDetailItem;
import app.contacts.ContactsHelper;
import app.core.di.support.DisplayDensityManager;
import app.prefs.UserPreferences;
import app.userprofile.UserProfileManager;
import app.coach.access.view.CoachingAccessActivity;
import app.coach.signup.AddElriTecActivity;
import app.coach.signup.focus.CoachSignupFocusActivity;
import app.elritec.detail.ElriTecDetailActivity;
import app.welrinex.model.WelriNex;
import app.device.profile.DeviceProfile;
import app.devices.neohealthpulse.ZallaFenPulseDevice;
import app.diary.day.modify.DiaryDayPresenter;
import app.diary.item.DiaryModifiedActivitiesData;
import app.diary.item.DiaryWorkoutItem;
import app.goal.Goal;
import app.intent.ActionCallback;
import app.intent.IntentLauncher;
import app.intent.NavigationListener;
import app.intent.PageTransition;
import app.intent.ResultCallback;
import app.zallafen.go.device.ZallaFenGoDevice;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice;
import app.onyx.ble.measure.BodyComposition;
import app.onyx.ble.scale.OnyxScale;
import app.progress.detail.ProgressDetailActivity;
import app.schedule.overview.model.ScheduleFilterSelection;
import app.ixretix.tab.SearchTab;
import app.stream.item.StreamItem;
import app.training.level.TrainingLevel;
import app.units.Timestamp;
import app.ui.coachselect.listeners.ElriTecSelectActivity;
import app.common.util.CommonUtilsKt;
import app.vod.navigation.VodDetailNavigator;
import app.workout.editor.days.WorkoutEditorParams;
import activity.definition.ActivityDefinition;
import activity.db.ActivityDatabaseQuery;
import activity.editable.ActivityEditableData;
import activity.editable.FlowConfig;
import app.activity.store.ActivityDefinitionQuery;
import app.core.view.ViewUtils;
import kotlin.Unit;
import rx.Single;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import coach.home.CoachHomeActivity;
import res.StringResources;

import velrato.android.common.presentation.screen.devsettings.view.DevSettingsActivity;
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity;
import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.common.presentation.screen.webpageloginreplace.view.ReplaceFacebookLoginWebPageActivity;
import velrato.android.features.achievements.presentation.view.AchievementActivity;
import velrato.android.features.vod.presentation.screen.overview.view.VideoOnDemandOverviewActivity;
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity;
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;
import velrato.android.virtuagym.presentation.screen.activity.instructions.view.ActivityInstructionsActivity;
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity;
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity;
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity;
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity;
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.view.CoachDetailActivity;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostActivity;
import velrato.android.virtuagym.presentation.screen.braredex.base.view.BrareDexActivity;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity;
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateMeasureActivity;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.imagezoom.ImageZoomActivity;
import velrato.android.virtuagym.presentation.screen.measurement.result.view.ZallaFenOnyxMeasurementActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view.ZallaFenGoSettingsActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.one.setting.view.ZallaFenOneSettingsActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity;
import velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view.ZallaFenPulseSettingsActivity;
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.ProIntakeActivity;
import velrato.android.virtuagym.presentation.screen.pro.club.BecomeProPlatformActivity;
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity;
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity;
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity;
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.ScheduleActivity;
import velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity;
import velrato.android.virtuagym.presentation.screen.ixretix._page.user.view.SearchUsersActivity;
import velrato.android.virtuagym.presentation.screen.ixretix.view.IxreTixActivity;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity;
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity;
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity;
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity;
import velrato.android.virtuagym.presentation.screen.youtube.YoutubeVideoActivity;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serves as NavigationListener, ResultCallback and ActionCallback through onNavigate, onResult,
 * onAction and onBack, so listeners can trigger navigation without knowing the target screens. No
 * field is assigned inside this class. Callers must set activity, and any collaborator a method
 * reads, before calling it.
 */
public final class Navigator implements NavigationListener, ResultCallback, ActionCallback {
    /**
     * Every start, finish and pending transition goes through this activity, and every for-result
     * start delivers its result to this activity's onActivityResult. Some methods pass it through
     * a Kotlin non-null check and others use it directly, so it must be set before any method
     * runs.
     */
    public Activity activity;
    /**
     * Used by openMyServices and openExternalUrl to open a custom tab. If it is unset, the
     * UninitializedPropertyAccessException thrown for it is an Exception, so both methods drop
     * into their in-app web page fallback instead of failing.
     */
    public IntentLauncher externalActionHandler;
    /**
     * Read only by openTrainingDetails. Whether it holds a stored density decides if the training
     * details open directly or behind the onboarding screen.
     */
    public DisplayDensityManager displayDensityInteractor;
    /**
     * Supplies the coach and pro-platform checks and the club and user ids. openHome, openAccess
     * and onResult read it without the uninitialized check used elsewhere, so a null value there
     * ends in a NullPointerException.
     */
    public UserProfileManager userDetails;
    /**
     * openVideoOnDemand hands the whole start to this navigator, using that navigator's own
     * activity and transition method instead of this class's launch.
     */
    public VodDetailNavigator videoOnDemandNavigator;
    /**
     * Together with definitionRepository, feeds openActivityEditor, which queries both before
     * building the editor intent.
     */
    public ActivityDatabaseQuery activityRepository;
    public ActivityDefinitionQuery definitionRepository;

    /**
     * Bit 2 of mask forces showInvitationDialog to false; no other bit changes anything. Example:
     * mask 2 with (true, true) opens the detail with clearTop true and no invitation dialog, while
     * mask 0 keeps both arguments as given.
     */
    public static void openElriTecDetail$default(Navigator navigator, boolean clearTop, boolean showInvitationDialog, int mask) {
        if ((mask & 2) != 0) {
            showInvitationDialog = false;
        }
        navigator.openElriTecDetail(clearTop, showInvitationDialog);
    }

    public static void openWorkoutOverview$default(Navigator navigator, Timestamp startDay, String prefilledQuery, int mask) {
        int defaultBits = mask & 2;
        navigator.openWorkoutOverview(startDay, null);
    }

    public static void openChallengeOverview$default(Navigator navigator, String prefilledQuery, int mask) {
        int defaultBits = mask & 1;
        navigator.openChallengeOverview(null);
    }

    public static void openCoachSignup$default(Navigator navigator, ContactsHelper.ContactDetails contactDetails, int mask) {
        int defaultBits = mask & 1;
        navigator.openCoachSignup(null);
    }

    public static void openActivityBrowser$default(Navigator navigator, FlowConfig flowConfig, String prefilledQuery, int mask) {
        int defaultBits = mask & 2;
        navigator.openActivityBrowser(flowConfig, null);
    }

    /**
     * Bit 1 replaces the filter selection with null. With bit 2 set, the start date becomes the
     * current time. Without bit 2, the given start date is passed on, and the two-argument
     * openSchedule rejects a null start date. So callers leaving out startDate must set bit 2.
     */
    public static void openSchedule$default(Navigator navigator, ScheduleFilterSelection scheduleFilterSelection, Timestamp startDate, int mask) {
        navigator.openSchedule((mask & 1) != 0 ? null : scheduleFilterSelection, (mask & 2) != 0 ? Timestamp.Companion.now() : startDate);
    }

    /**
     * Bit 1 of mask replaces userId with the id of the user held in userDetails. Example: mask 1
     * with userId 0 and a held user id of 42 opens profile 42, while mask 0 opens profile 0 as
     * given.
     */
    public static void openUserProfile$default(Navigator navigator, int userId, int mask) {
        if ((mask & 1) != 0) {
            UserProfileManager userDetails = navigator.userDetails;
            if (userDetails != null) {
                userId = userDetails.getUserId();
            } else {
                // Throws UninitializedPropertyAccessException when userDetails was never set, so
                // the following throw is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                throw null;
            }
        }
        navigator.openUserProfile(userId);
    }

    /**
     * Only the URL differs from openPrivacyStatement. Both go through openPrivacyStatementUrl, so
     * the page title is the general privacy statement string and no transition is applied.
     */
    public final void openClubPrivacyStatement() {
        String string = this.activity.getString(R.string.club_privacy_statement_url);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str\u2026ub_privacy_statement_url)");
        openPrivacyStatementUrl(string);
    }

    public final void openClubSwitcher() {
        ClubSwitcherActivity.Companion clubSwitcherCompanion = ClubSwitcherActivity.Companion;
        Activity activity = this.activity;
        // throw null raises a NullPointerException, so a missing companion fails before any intent
        // is built. The same guard appears in most open methods below.
        if (clubSwitcherCompanion == null) {
            throw null;
        }
        // The intent carries no extras, so the switcher screen starts from its own state.
        launch(CommonUtilsKt.createIntentFromActivity(activity, "context", activity, ClubSwitcherActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Puts the coach's user id, the whole profile, the reload flag and the connected coach ids
     * into the intent. With activityOptionsCompat it starts the screen with that options bundle,
     * and otherwise it uses the right-to-left push. Never for result.
     */
    public final void openCoachDetail(WelriNex welriNex, boolean reloadWelriNex, ActivityOptionsCompat activityOptionsCompat, ArrayList<Long> assignedCoachesIds) {
        Intrinsics.checkNotNullParameter(welriNex, "welriNex");
        Intrinsics.checkNotNullParameter(assignedCoachesIds, "assignedCoachesIds");
        CoachDetailActivity.Companion companion = CoachDetailActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(welriNex, "welriNex");
        Intrinsics.checkNotNullParameter(assignedCoachesIds, "connectedCoachIds");
        Intent intent = new Intent(activity, CoachDetailActivity.class);
        // The id goes in as its own extra next to the full profile, so the receiver can read the
        // id without unpacking the object.
        intent.putExtra("extra_coach_id", welriNex.userId);
        intent.putExtra("extra_coach_profile", welriNex);
        intent.putExtra("extra_reload_coach_profile", reloadWelriNex);
        intent.putExtra("extra_connected_coach_ids", assignedCoachesIds);
        // When options are given, overridePendingTransition(0, 0) switches off the window
        // animation, so only what the options bundle defines plays. PageTransition is not used on
        // this path.
        if (activityOptionsCompat != null) {
            this.activity.startActivity(intent, activityOptionsCompat.toBundle());
            this.activity.overridePendingTransition(0, 0);
            return;
        }
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Starts the compose screen in the own-user mode under request code 9 with no custom
     * transition. The posted result returns to the held activity's onActivityResult.
     */
    public final void openComposePost() {
        ComposePostActivity.Companion companion = ComposePostActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intent createIntentFromActivity = CommonUtilsKt.createIntentFromActivity(activity, "context", activity, ComposePostActivity.class);
        createIntentFromActivity.putExtra("extra_type", ComposePostActivity.ComposeType.OWN_USER);
        launchForResult(createIntentFromActivity, 9, null);
    }

    /**
     * Starts the developer settings screen with no extras and the push-in transition.
     */
    public final void openDevSettings() {
        DevSettingsActivity.Companion companion = DevSettingsActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        launch(CommonUtilsKt.createIntentFromActivity(activity, "context", activity, DevSettingsActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Requires a non-null day through the Kotlin check and delegates with no modified-activities
     * data. Callers that want today must use the two-argument overload with a null day.
     */
    public void openDiary(Timestamp day) {
        Intrinsics.checkNotNullParameter(day, "day");
        openDiary(day, null);
    }

    /**
     * A null day means the current time. The extra holds the start-of-day millis, so a day at
     * 15:30 and one at 08:00 on the same date load the same diary page.
     * diaryModifiedActivitiesData may be null and is put in unchanged.
     */
    public final void openDiary(Timestamp day, DiaryModifiedActivitiesData diaryModifiedActivitiesData) {
        DiaryActivity.Companion companion = DiaryActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, DiaryActivity.class);
        intent.putExtra("extra_diary_modified_data", diaryModifiedActivitiesData);
        intent.putExtra("extra_start_load_date", (day == null ? Timestamp.Companion.now() : day).getStartOfDay().getMillis());
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Uses request code 24, which openSchedule and both openClubDetail overloads also use. A
     * result handler that switches on the code alone treats these screens alike.
     */
    public final void openScheduleEventDetail(String eventId, long clubId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        ScheduleEventDetailActivity.Companion companion = ScheduleEventDetailActivity.companion;
        Activity activity = this.activity;
        launchForResult(companion.createIntent(activity, eventId, clubId), 24, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Opens the reset page in the in-app web page with the title resource. It uses the same three
     * flags as openWebPage but applies no transition.
     */
    public final void openPasswordReset() {
        String string = this.activity.getString(R.string.password_reset_url);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.password_reset_url)");
        Activity activity = this.activity;
        String string2 = activity.getString(R.string.password_reset_title);
        Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.string.password_reset_title)");
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        launch(WebPageActivity.Companion.createIntent(this.activity, string, string2, true, true, false));
    }

    /**
     * The intent comes from the companion's constructIntent, and it is started with no transition
     * and not for result.
     */
    public final void openCoachMembership() {
        CoachMembershipActivity.Companion companion = CoachMembershipActivity.Companion;
        Activity activity = this.activity;
        launch(companion.constructIntent(activity));
    }

    /**
     * Only the group id travels in the intent, so the detail screen has to look the group up by
     * that id.
     */
    public final void openGroupDetail(int groupId) {
        GroupDetailActivity.Companion companion = GroupDetailActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, GroupDetailActivity.class);
        intent.putExtra("extra_group_id", groupId);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    public final void openGroupOverview() {
        GroupOverviewActivity.Companion companion = GroupOverviewActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        launch(CommonUtilsKt.createIntentFromActivity(activity, "context", activity, GroupOverviewActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Opens the search screen on its GROUP tab. startForResult is passed to the screen as an extra
     * and also chooses the start mode, so the screen knows whether a result is awaited. The result
     * comes back under request code 8, which openSearchUsers also uses.
     */
    public final void openGroupSearch(boolean showOnlyGroupsAllowedToPost, boolean startForResult) {
        IxreTixActivity.Companion companion = IxreTixActivity.Companion;
        Activity activity = this.activity;
        SearchTab searchTab = SearchTab.GROUP;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(searchTab, "openOnType");
        Intent intent = new Intent(activity, IxreTixActivity.class);
        intent.putExtra("extra_selected_tab", searchTab);
        intent.putExtra("extra_is_started_for_result", startForResult);
        intent.putExtra("extra_show_only_groups_allowed_to_post", showOnlyGroupsAllowedToPost);
        if (startForResult) {
            launchForResult(intent, 8, PageTransition.PUSH_IN_FROM_RIGHT);
        } else {
            launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
        }
    }

    /**
     * Starts the measurement for the given local activity id under request code 3 with no
     * transition, so its result returns to the held activity's onActivityResult.
     */
    public final void openHeartRateMeasure(long activityLocalId) {
        HeartRateMeasureActivity.Companion companion = HeartRateMeasureActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, HeartRateMeasureActivity.class);
        intent.putExtra("extra_activity_local_id", activityLocalId);
        launchForResult(intent, 3, null);
    }

    /**
     * Coaches get CoachHomeActivity with no extras. Everyone else gets HomeActivity marked as not
     * opened from a notification. Either intent then gets the same flags and is started with no
     * transition.
     */
    public final void openHome() {
        Intent createIntent;
        if (this.userDetails.isCoach()) {
            CoachHomeActivity.Companion companion = CoachHomeActivity.Companion;
            Activity activity = this.activity;
            if (companion == null) {
                throw null;
            }
            createIntent = CommonUtilsKt.createIntentFromActivity(activity, "context", activity, CoachHomeActivity.class);
        } else {
            HomeActivity.Companion companion2 = HomeActivity.companion;
            Activity activity2 = this.activity;
            if (companion2 == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(activity2, "context");
            createIntent = new Intent(activity2, HomeActivity.class);
            createIntent.putExtra("extra_opened_from_notification", false);
        }
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing home instance in the task and finishes
        // everything above it. FLAG_ACTIVITY_PREVIOUS_IS_TOP treats the current activity as
        // already leaving, so going home does not stack a second home screen.
        createIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
        launch(createIntent);
    }

    /**
     * Unlike openHome, no flags are added, so this starts a new home instance on top of the
     * current stack for the given day.
     */
    public final void openHomeForDay(Timestamp day, boolean openedFromNotification) {
        Intrinsics.checkNotNullParameter(day, "day");
        HomeActivity.Companion companion = HomeActivity.companion;
        launch(companion.createIntent(this.activity, day, openedFromNotification));
    }

    /**
     * Only the image id travels, and the zoom screen opens with the push transition, not for
     * result.
     */
    public final void openImageZoom(String imageId) {
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        ImageZoomActivity.Companion companion = ImageZoomActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        Intent intent = new Intent(activity, ImageZoomActivity.class);
        intent.putExtra("extra_image_id", imageId);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Turns the redirect path into an auto-login URL with BaseApplication.buildAutologinUrl and
     * opens that URL through openWebPage. The page therefore loads already signed in and slides in
     * from the right.
     */
    public final void openAutoLoginWebPage(String redirectPath, String title) {
        Intrinsics.checkNotNullParameter(redirectPath, "redirectPath");
        Intrinsics.checkNotNullParameter(title, "title");
        String autoLoginUrl = BaseApplication.buildAutologinUrl(this.activity, redirectPath);
        Intrinsics.checkNotNullExpressionValue(autoLoginUrl, "VelratoAppBase.getAutoLo\u2026l(activity, redirectPath)");
        openWebPage(autoLoginUrl, title);
    }

    /**
     * Always the in-app web page with the push transition. openExternalUrl tries a custom tab
     * first and comes here only through its own fallback.
     */
    public final void openWebPage(String url, String title) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        launch(WebPageActivity.Companion.createIntent(this.activity, url, title, true, true, false), PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Opens the pro intake with no extras. Because the flags below clear the task, the back button
     * from it does not return to the screen that called this.
     */
    public final void openProIntake() {
        ProIntakeActivity.Companion companion = ProIntakeActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, ProIntakeActivity.class);
        // Starts a new task and clears the existing one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launch(intent);
    }

    /**
     * Opens the stream detail as a MESSAGE entity by id only. Unlike openStreamItemDetail, no
     * entity JSON is sent and the screen is not started for result.
     */
    public final void openMessageDetail(int messageId) {
        StreamItemDetailActivity.Companion companion = StreamItemDetailActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        StreamItem.ItemType itemType = StreamItem.ItemType.MESSAGE;
        Intent intent = new Intent(activity, StreamItemDetailActivity.class);
        intent.putExtra("extra_entity_type", itemType);
        intent.putExtra("extra_entity_id", messageId);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Builds "user/<username_url pref>/myservices", with "/" and servicePath appended when
     * servicePath is non-empty, and then "?user_club=<primary club id>". Example: username pref
     * u1, servicePath plans, club 7 gives "user/u1/myservices/plans?user_club=7". A null or empty
     * servicePath gives "user/u1/myservices?user_club=7".
     */
    public final void openMyServices(String servicePath) {
        Object[] formatValues = new Object[1];
        formatValues[0] = BaseApplication.appPrefs.prefs.getString("profile.username_url", null);
        // TextUtils.isEmpty treats null and "" alike, so both choose the format without a trailing
        // segment.
        String userServicesPath = CommonUtilsKt.formatArgs(formatValues, formatValues.length, TextUtils.isEmpty(servicePath) ? "user/%s/myservices" : "user/%s/myservices/" + servicePath, "java.lang.String.format(format, *args)");
        StringBuilder sb = new StringBuilder();
        sb.append(userServicesPath);
        sb.append("?user_club=");
        UserPreferences userPreferences = BaseApplication.appPrefs;
        Intrinsics.checkNotNullExpressionValue(userPreferences, "Virtuagym.prefs");
        sb.append(userPreferences.getPrimaryClubId());
        String path = sb.toString();
        // The custom tab gets the full auto-login URL. Any Exception, including the one thrown
        // when externalActionHandler is unset, switches to the in-app page.
        try {
            IntentLauncher intentLauncher = this.externalActionHandler;
            if (intentLauncher != null) {
                intentLauncher.openCustomTab(BaseApplication.buildAutologinUrl(this.activity, path));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("externalActionHandler");
                throw null;
            }
        } catch (Exception exception) {
            // Falls back to the in-app web page when the external handler fails.
            openAutoLoginWebPage(path, "Account Information");
        }
    }

    /**
     * startDate must be non-null through the Kotlin check, while the filter selection may be null.
     * The result returns under request code 24, which is shared with openScheduleEventDetail and
     * openClubDetail.
     */
    public final void openSchedule(long clubId, ScheduleFilterSelection scheduleFilterSelection, Timestamp startDate) {
        ScheduleActivity.Companion companion = ScheduleActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intent intent = new Intent(activity, ScheduleActivity.class);
        intent.putExtra("extra_club_id", clubId);
        intent.putExtra("extra_start_date", startDate);
        // The preset filter is sent only when the selection exists and hasFilters() is true, so an
        // empty selection gives the same intent as no selection.
        if (scheduleFilterSelection != null && scheduleFilterSelection.hasFilters()) {
            intent.putExtra("extra_preset_filter", scheduleFilterSelection);
        }
        launchForResult(intent, 24, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Fills in the club id from userDetails and forwards to the three-argument overload, so
     * startDate must be non-null here as well.
     */
    public final void openSchedule(ScheduleFilterSelection scheduleFilterSelection, Timestamp startDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        UserProfileManager userDetails = this.userDetails;
        if (userDetails != null) {
            openSchedule(userDetails.getClubId(), scheduleFilterSelection, startDate);
        } else {
            // Throws UninitializedPropertyAccessException when userDetails was never set, before
            // any intent is built.
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
    }

    /**
     * Picks the settings screen from the device's runtime type, checking the types in the order
     * shown. Onyx scales go through openOnyxSettings. A device that matches none of the four types
     * opens nothing and raises nothing.
     */
    public final void openDeviceSettings(DeviceProfile deviceProfile) {
        Intrinsics.checkNotNullParameter(deviceProfile, "device");
        if (deviceProfile instanceof ZallaFenOneDevice) {
            ZallaFenOneSettingsActivity.Companion companion = ZallaFenOneSettingsActivity.Companion;
            Activity activity = this.activity;
            if (companion == null) {
                throw null;
            }
            launch(CommonUtilsKt.createIntentFromActivity(activity, "context", activity, ZallaFenOneSettingsActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
        } else if (deviceProfile instanceof ZallaFenGoDevice) {
            ZallaFenGoSettingsActivity.Companion companion2 = ZallaFenGoSettingsActivity.Companion;
            Activity activity2 = this.activity;
            if (companion2 == null) {
                throw null;
            }
            launch(CommonUtilsKt.createIntentFromActivity(activity2, "context", activity2, ZallaFenGoSettingsActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
        } else if (deviceProfile instanceof ZallaFenPulseDevice) {
            ZallaFenPulseSettingsActivity.Companion companion3 = ZallaFenPulseSettingsActivity.Companion;
            Activity activity3 = this.activity;
            if (companion3 == null) {
                throw null;
            }
            launch(CommonUtilsKt.createIntentFromActivity(activity3, "context", activity3, ZallaFenPulseSettingsActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
        } else if (deviceProfile instanceof OnyxScale) {
            openOnyxSettings();
        }
    }

    /**
     * Although named as a back callback, it starts a new ProgressOverviewActivity with body
     * composition not shown at start. It neither finishes nor pops the current screen.
     */
    @Override
    public void onBack() {
        ProgressOverviewActivity.Companion companion = ProgressOverviewActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, ProgressOverviewActivity.class);
        intent.putExtra("extra_show_body_composition_on_start", false);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * The measurement is sent as a Gson JSON string, not as a Parcelable or Serializable, so the
     * measurement screen has to parse it back with a matching model.
     */
    public final void openOnyxMeasurement(BodyComposition bodyComposition) {
        Intrinsics.checkNotNullParameter(bodyComposition, "measurement");
        ZallaFenOnyxMeasurementActivity.Companion companion = ZallaFenOnyxMeasurementActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(bodyComposition, "measurement");
        Intent intent = new Intent(activity, ZallaFenOnyxMeasurementActivity.class);
        // Gson serializes the object's fields by reflection. Renaming a field of BodyComposition
        // changes the JSON keys that the receiver reads.
        intent.putExtra("extra_measurement", new Gson().toJson(bodyComposition));
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Opens BrareDexActivity with no extras and the push transition. openFitnessTrackerSettings
     * and openAppSettings reach this same screen through this method.
     */
    @Override
    public void onAction() {
        BrareDexActivity.Companion companion = BrareDexActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        launch(CommonUtilsKt.createIntentFromActivity(activity, "context", activity, BrareDexActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /** A tracker detail's settings: the connection overview of the user's fitness trackers. */
    public final void openFitnessTrackerSettings() {
        onAction();
    }

    /**
     * Reached directly or through openDeviceSettings for an OnyxScale device, with no extras and
     * the push transition.
     */
    public final void openOnyxSettings() {
        ZallaFenOnyxSettingsActivity.Companion companion = ZallaFenOnyxSettingsActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        launch(CommonUtilsKt.createIntentFromActivity(activity, "context", activity, ZallaFenOnyxSettingsActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Pro-platform users get BecomeProPlatformActivity with the push transition. Everyone else
     * gets ProFeaturesActivity carrying proMessage, started directly with fade animations instead
     * of through launch.
     */
    @Override
    public void onResult(Integer proMessage) {
        if (this.userDetails.isProPlatformUser()) {
            Intent createIntent = BecomeProPlatformActivity.createIntent(this.activity);
            Intrinsics.checkNotNullExpressionValue(createIntent, "BecomeProPlatformActivit\u2026constructIntent(activity)");
            launch(createIntent, PageTransition.PUSH_IN_FROM_RIGHT);
            return;
        }
        ProFeaturesActivity.Companion companion = ProFeaturesActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, ProFeaturesActivity.class);
        // proMessage is an Integer, so this resolves to the Serializable overload of putExtra. A
        // null message is stored without unboxing.
        intent.putExtra("pro_message", proMessage);
        this.activity.startActivity(intent);
        // The fade is applied right after startActivity, the same order launch uses, because
        // overridePendingTransition only affects the start that was just made.
        this.activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    public final void openPrivacyStatement() {
        String string = this.activity.getString(R.string.privacy_statement_url);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.privacy_statement_url)");
        openPrivacyStatementUrl(string);
    }

    /**
     * Opens the fitness tracker detail for the metric type and awaits a result under request code
     * 21. The target class is passed explicitly, so this intent is built the same way as other
     * progress detail screens.
     */
    @Override
    public void onNavigate(String metricType) {
        Intrinsics.checkNotNullParameter(metricType, "metricType");
        FitnessProgressTrackerDetailActivity.Companion companion = FitnessProgressTrackerDetailActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(metricType, "metricType");
        if (ProgressDetailActivity.Companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Class<FitnessProgressTrackerDetailActivity> classType = FitnessProgressTrackerDetailActivity.class;
        Intrinsics.checkNotNullParameter(classType, "classType");
        Intrinsics.checkNotNullParameter(metricType, "metricType");
        Intent intent = new Intent(activity, classType);
        intent.putExtra("extra_metric_type", metricType);
        launchForResult(intent, 21, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * The title is always the privacy statement string, whichever URL is given, and no transition
     * is applied.
     */
    public final void openPrivacyStatementUrl(String url) {
        String string = this.activity.getString(R.string.privacy_statement);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.privacy_statement)");
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        launch(WebPageActivity.Companion.createIntent(this.activity, url, string, true, true, false));
    }

    /**
     * A null transition leaves the platform default in place. Callers must call this right after
     * starting or finishing an activity, because overridePendingTransition affects only that
     * pending change.
     */
    public final void applyTransition(PageTransition pageTransition) {
        if (pageTransition != null) {
            this.activity.overridePendingTransition(pageTransition.getEnterAnim(), pageTransition.getExitAnim());
        }
    }

    /**
     * Sends the profile, when one is given, as a Gson JSON string under the activity's own extra
     * key. It starts the screen for result under request code 12 directly, bypassing
     * launchForResult, so no transition is applied.
     */
    public final void openCoachSignupFocus(WelriNex welriNex) {
        CoachSignupFocusActivity.Companion companion = CoachSignupFocusActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intent createIntentFromActivity = CommonUtilsKt.createIntentFromActivity(activity, "context", activity, CoachSignupFocusActivity.class);
        if (welriNex != null) {
            if (CoachSignupFocusActivity.companion == null) {
                throw null;
            }
            createIntentFromActivity.putExtra(CoachSignupFocusActivity.EXTRA_COACH_PROFILE, new Gson().toJson(welriNex).toString());
        }
        this.activity.startActivityForResult(createIntentFromActivity, 12);
    }

    /**
     * Finishes the held activity. The platform's default exit animation plays unless something
     * overrides it afterwards.
     */
    public final void finish() {
        this.activity.finish();
    }

    /**
     * The start date goes in as the timestamp extra, and the scanner's result returns under
     * request code 5 with no transition.
     */
    public final void openQrScanner(Timestamp startDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        QrCaptureActivity.Companion companion = QrCaptureActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intent intent = new Intent(activity, QrCaptureActivity.class);
        intent.putExtra("extra_timestamp", startDate);
        launchForResult(intent, 5, null);
    }

    /**
     * The override must come after finish so that it replaces the exit animation that finish
     * queued. Called in the other order, the default animation would still play.
     */
    public final void finishWithoutAnimation() {
        finish();
        this.activity.overridePendingTransition(0, 0);
    }

    /**
     * Builds a web page intent through WebPageActivity's factory with an empty URL, the
     * replace-login title and the flags true, false, false. setClass then retargets it at the
     * replace-login screen while keeping every extra the factory put in.
     */
    public final void openReplaceFacebookLogin() {
        ReplaceFacebookLoginWebPageActivity.Companion companion = ReplaceFacebookLoginWebPageActivity.Companion;
        Context context = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        WebPageActivity.Companion companion2 = WebPageActivity.Companion;
        String string = context.getString(StringResources.replace_facebook_login_title);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ace_facebook_login_title)");
        Intent createIntent = WebPageActivity.Companion.createIntent(context, "", string, true, false, false);
        createIntent.setClass(context, ReplaceFacebookLoginWebPageActivity.class);
        launch(createIntent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Coaches get CoachingAccessActivity with the logged message and the smart-lock flag. Everyone
     * else gets CmaAccessActivity with the message only, so useGoogleSmartLock has no effect for
     * them. Either way the task is cleared and the screen starts without a transition.
     */
    public final void openAccess(String loggedMessage, boolean useGoogleSmartLock) {
        Intent intent;
        if (this.userDetails.isCoach()) {
            CoachingAccessActivity.Companion companion = CoachingAccessActivity.Companion;
            Activity activity = this.activity;
            if (companion == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter(activity, "context");
            intent = new Intent(activity, CoachingAccessActivity.class);
            intent.putExtra("extra_logged_message", loggedMessage);
            intent.putExtra("extra_use_google_smart_lock", useGoogleSmartLock);
        } else {
            CmaAccessActivity.Companion companion2 = CmaAccessActivity.companion;
            Activity activity2 = this.activity;
            if (companion2 == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(activity2, "context");
            intent = new Intent(activity2, CmaAccessActivity.class);
            intent.putExtra("extra_logged_message", loggedMessage);
        }
        // setFlags replaces any earlier flags. FLAG_ACTIVITY_CLEAR_TASK only takes effect together
        // with FLAG_ACTIVITY_NEW_TASK, so both are set here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launch(intent);
    }

    /** The coach's editor of the selected client's medical information. */
    public final void openMedicalInfo(Long medicalInfoId) {
        launch(new Intent(this.activity, app.coach.medical.listeners.EditMedicalInfoActivity.class));
    }

    /**
     * Starts the selection screen under request code 14 with no transition. openOnboardingStep
     * reaches the same screen through this method.
     */
    public final void openCoachSelect() {
        ElriTecSelectActivity.Companion companion = ElriTecSelectActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        launchForResult(new Intent(activity, ElriTecSelectActivity.class), 14, null);
    }

    /**
     * Account settings return a result under request code 18 and slide in from the right.
     */
    public final void openAccountSettings() {
        AccountSettingsActivity.Companion companion = AccountSettingsActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        launchForResult(CommonUtilsKt.createIntentFromActivity(activity, "context", activity, AccountSettingsActivity.class), 18, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * With clearTop, setFlags replaces any flags with FLAG_ACTIVITY_CLEAR_TOP alone, so an
     * existing detail screen in the task is reused and the screens above it are finished. That
     * path applies no custom transition. Without clearTop, a new screen is pushed in from the
     * right.
     */
    public final void openElriTecDetail(boolean clearTop, boolean showInvitationDialog) {
        ElriTecDetailActivity.Companion companion = ElriTecDetailActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, ElriTecDetailActivity.class);
        intent.putExtra("show_client_invitation_dialog", showInvitationDialog);
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launch(intent);
            return;
        }
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Only the achievement id travels, and the screen opens with the push transition, not for
     * result.
     */
    public final void openAchievement(long achievementId) {
        AchievementActivity.Companion companion = AchievementActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, AchievementActivity.class);
        intent.putExtra("extra_achievement_id", achievementId);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Logs the screen name through CursorUtils.logRedactedRequest before building the intent. The
     * browser then opens with filters, multi-select and preview on, and with cardio-only, mass
     * assign and date selection off. prefilledQuery may be null. The picked activities return
     * under request code 31 with no transition.
     */
    public final void openActivityBrowser(FlowConfig flowConfig, String prefilledQuery) {
        Intrinsics.checkNotNullParameter(flowConfig, "flowConfig");
        ActivityBrowserActivity.Companion companion = ActivityBrowserActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(flowConfig, "activityFlowConfig");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(flowConfig, "activityFlowConfig");
        CursorUtils.logRedactedRequest("Screen", "ActivityBrowser");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(flowConfig, "flowConfig");
        Intent intent = new Intent(activity, ActivityBrowserActivity.class);
        intent.putExtra("extra_activity_flow_config", flowConfig);
        intent.putExtra("extra_show_only_of_type_cardio", false);
        intent.putExtra("extra_enable_filters", true);
        intent.putExtra("extra_enable_multi_select", true);
        intent.putExtra("extra_enable_preview", true);
        intent.putExtra("extra_enable_mass_assign", false);
        intent.putExtra("extra_enable_date_selection", false);
        intent.putExtra("extra_prefilled_query", prefilledQuery);
        launchForResult(intent, 31, null);
    }

    /**
     * Opens the activity player on the playlist (starting at its index) with the activities' flow
     * config; autoPlay starts playing at once.
     */
    public final void openActivityPlayer(ActivityPlayerActivity.ActivityPlayerFlowConfig playerFlowConfig, FlowConfig flowConfig, boolean autoPlay) {
        // Logs the screen name and then starts the player without a transition and not for result,
        // so nothing returns from it to the held activity.
        CursorUtils.logRedactedRequest("Screen", "ActivityPlayer");
        launch(ActivityPlayerActivity.intent(this.activity, playerFlowConfig, flowConfig, autoPlay));
    }

    /**
     * Opens the main settings screen with no extras and the push transition.
     */
    public final void openSettings() {
        SettingsActivity.Companion companion = SettingsActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        launch(CommonUtilsKt.createIntentFromActivity(activity, "context", activity, SettingsActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Sticky items open as MESSAGE using the attachment id, and all others as SOCIAL_UPDATE using
     * the group id. Example: a sticky item with attachment 5 and group 9 sends MESSAGE and 5, and
     * the same item unsticky sends SOCIAL_UPDATE and 9. The whole item also travels as Gson JSON,
     * and the result comes back under request code 30's neighbour, code 17.
     */
    public final void openStreamItemDetail(StreamItem streamItem) {
        Intrinsics.checkNotNullParameter(streamItem, "streamItem");
        StreamItemDetailActivity.Companion companion = StreamItemDetailActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(streamItem, "streamItem");
        StreamItem.ItemType itemType = streamItem.rentaTor.isSticky() ? StreamItem.ItemType.MESSAGE : StreamItem.ItemType.SOCIAL_UPDATE;
        // isSticky() is checked a second time here, so the type and the id always come from the
        // same branch.
        int entityId = streamItem.rentaTor.isSticky() ? streamItem.rentaTor.getAttachmentId() : streamItem.rentaTor.getGroupId();
        Intent intent = new Intent(activity, StreamItemDetailActivity.class);
        intent.putExtra("extra_entity_type", itemType);
        intent.putExtra("extra_entity_id", entityId);
        intent.putExtra("extra_entity_json", new Gson().toJson(streamItem));
        launchForResult(intent, 17, null);
    }

    /**
     * A localId above 0 slides in from the right. Zero, which the two-argument overload passes,
     * and negative ids use the default animation. Results come back under request code 30.
     */
    public final void openActivityDetail(long localId, long definitionId, FlowConfig flowConfig) {
        Intrinsics.checkNotNullParameter(flowConfig, "activityFlowConfig");
        ActivityDetailActivity.Companion companion = ActivityDetailActivity.companion;
        Activity activity = this.activity;
        Intent createIntent = companion.createIntent(activity, localId, definitionId, flowConfig);
        PageTransition pageTransition = null;
        if (localId > 0) {
            pageTransition = PageTransition.PUSH_IN_FROM_RIGHT;
        }
        launchForResult(createIntent, 30, pageTransition);
    }

    /** Opens the activity editor on the stored activity, once it and its definition are loaded, for result 29 (its edit). */
    public final void openActivityEditor(long localId, long definitionId, FlowConfig flowConfig) {
        Intrinsics.checkNotNullParameter(flowConfig, "flowConfig");
        // Single.zip emits only after both queries succeed and then combines the stored activity
        // with its definition's info. If either query fails, the combining function and the launch
        // below never run.
        Single<ActivityEditableData> editableData = Single.zip(activityRepository.getActivityById(localId), definitionRepository.selectById(definitionId),
                (stored, definition) -> ActivityEditableData.Companion.create(flowConfig, stored, ActivityEditableData.DefinitionInfo.Companion.fromDefinition(definition)));
        // The editor intent is built only inside this success callback, so the activity field must
        // still point at a live activity when the data arrives.
        ViewUtils.subscribe(ViewUtils.applySchedulers(editableData), data -> {
            launchForResult(ActivityEditorActivity.createIntent(this.activity, null, -1, data), 29, null);
            return Unit.INSTANCE;
        });
    }

    /**
     * Same web page flags as openWebPage, but started with no transition and not for result.
     */
    public final void openTermsAndConditions() {
        String string = this.activity.getString(R.string.terms_and_conditions_url);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str\u2026terms_and_conditions_url)");
        Activity activity = this.activity;
        String string2 = activity.getString(R.string.terms_and_conditions_title);
        Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.str\u2026rms_and_conditions_title)");
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        launch(WebPageActivity.Companion.createIntent(this.activity, string, string2, true, true, false));
    }

    /**
     * Passes localId 0, so the detail opens by definition only and, following the check above,
     * with no push transition.
     */
    public final void openActivityDetail(long definitionId, FlowConfig flowConfig) {
        Intrinsics.checkNotNullParameter(flowConfig, "activityFlowConfig");
        openActivityDetail(0L, definitionId, flowConfig);
    }

    /**
     * day and mode must be non-null, and the workout item is added only when given. If a display
     * density is already stored, the details open for result under code 23. Otherwise the
     * onboarding screen opens, carrying the built details intent as its forward extra.
     */
    public final void openTrainingDetails(Timestamp day, DiaryDayPresenter.Mode mode, DiaryWorkoutItem diaryWorkoutItem) {
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(mode, "displayState");
        TrainingDetailsActivity.Companion companion = TrainingDetailsActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(mode, "state");
        Intent intent = new Intent(activity, TrainingDetailsActivity.class);
        intent.putExtra("extra_timestamp", day);
        intent.putExtra("extra_display_state", mode);
        if (diaryWorkoutItem != null) {
            intent.putExtra("extra_diary_workout_item", diaryWorkoutItem);
        }
        DisplayDensityManager displayDensityManager = this.displayDensityInteractor;
        if (displayDensityManager != null) {
            // Without a stored display density the onboarding is shown first.
            if (displayDensityManager.loadStoredDensity() != null) {
                launchForResult(intent, 23, PageTransition.PUSH_IN_FROM_RIGHT);
                return;
            }
            TrainingDetailsOnboardingActivity.Companion companion2 = TrainingDetailsOnboardingActivity.Companion;
            Activity activity2 = this.activity;
            if (companion2 == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(activity2, "context");
            Intrinsics.checkNotNullParameter(intent, "forwardIntent");
            Intent intent2 = new Intent(activity2, TrainingDetailsOnboardingActivity.class);
            // The details intent is nested whole as an extra. This path starts the onboarding
            // without awaiting a result, so nothing returns under code 23 from here.
            intent2.putExtra("extra_forward_intent", intent);
            launch(intent2, PageTransition.PUSH_IN_FROM_RIGHT);
            return;
        }
        // Throws UninitializedPropertyAccessException when displayDensityInteractor was never set.
        // The intent has been built by then but is never started.
        Intrinsics.throwUninitializedPropertyAccessException("displayDensityInteractor");
        throw null;
    }

    /**
     * The whole definition is put into the intent, so the instructions screen needs no lookup.
     */
    public final void openActivityInstructions(ActivityDefinition activityDefinition) {
        Intrinsics.checkNotNullParameter(activityDefinition, "activityDefinition");
        ActivityInstructionsActivity.Companion companion = ActivityInstructionsActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(activityDefinition, "activityDefinition");
        Intent intent = new Intent(activity, ActivityInstructionsActivity.class);
        intent.putExtra("extra_activity_definition", activityDefinition);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Opens the training settings with no extras and the push transition.
     */
    public final void openTrainingSettings() {
        TrainingSettingsActivity.Companion companion = TrainingSettingsActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        launch(CommonUtilsKt.createIntentFromActivity(activity, "context", activity, TrainingSettingsActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Contact details are added only when given. The screen starts with no transition and not for
     * result.
     */
    public final void openCoachSignup(ContactsHelper.ContactDetails contactDetails) {
        AddElriTecActivity.Companion companion = AddElriTecActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intent createIntentFromActivity = CommonUtilsKt.createIntentFromActivity(activity, "context", activity, AddElriTecActivity.class);
        if (contactDetails != null) {
            createIntentFromActivity.putExtra("extra_contact_details", contactDetails);
        }
        launch(createIntentFromActivity);
    }

    /**
     * Only the user id travels. openUserProfile$default with bit 1 substitutes the current user's
     * id before reaching here.
     */
    public final void openUserProfile(int userId) {
        UserProfileActivity.Companion companion = UserProfileActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra("extra_user_id", userId);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Sends the id alone, so the detail screen has to load the challenge. The overload that takes
     * a Challenge sends the object as well.
     */
    public final void openChallengeDetail(long challengeId) {
        ChallengeDetailActivity.Companion companion = ChallengeDetailActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, ChallengeDetailActivity.class);
        intent.putExtra("extra_challenge_id", challengeId);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * returnUserAsResult is passed to the screen and also chooses the start mode. When a result is
     * requested it comes back under request code 8, which openGroupSearch also uses.
     */
    public final void openSearchUsers(boolean returnUserAsResult) {
        SearchUsersActivity.Companion companion = SearchUsersActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, SearchUsersActivity.class);
        intent.putExtra("extra_return_user_as_result", returnUserAsResult);
        if (returnUserAsResult) {
            launchForResult(intent, 8, PageTransition.PUSH_IN_FROM_RIGHT);
        } else {
            launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
        }
    }

    /**
     * Sends both the id and the full Challenge, so the detail screen can show the object it was
     * given.
     */
    public final void openChallengeDetail(Challenge challenge) {
        Intrinsics.checkNotNullParameter(challenge, "challenge");
        ChallengeDetailActivity.Companion companion = ChallengeDetailActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(challenge, "challenge");
        Intent intent = new Intent(activity, ChallengeDetailActivity.class);
        intent.putExtra("extra_challenge_id", challenge.challengeId);
        intent.putExtra("extra_challenge", challenge);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Throws UninitializedPropertyAccessException when videoOnDemandNavigator is unset. Otherwise
     * the intent is built on that navigator's activity and started through its
     * startWithTransition, not through this class's launch.
     */
    public final void openVideoOnDemand(String prefilledQuery) {
        VodDetailNavigator vodDetailNavigator = this.videoOnDemandNavigator;
        if (vodDetailNavigator != null) {
            if (vodDetailNavigator == null) {
                throw null;
            }
            VideoOnDemandOverviewActivity.Companion companion = VideoOnDemandOverviewActivity.Companion;
            Activity activity = vodDetailNavigator.activity;
            if (companion == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, VideoOnDemandOverviewActivity.class);
            intent.putExtra("extra_prefilled_query", prefilledQuery);
            vodDetailNavigator.startWithTransition(intent, PageTransition.PUSH_IN_FROM_RIGHT);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoOnDemandNavigator");
        throw null;
    }

    /**
     * prefilledQuery may be null and is put in as given. openChallengeOverview$default forwards
     * null.
     */
    public final void openChallengeOverview(String prefilledQuery) {
        ChallengeOverviewActivity.Companion companion = ChallengeOverviewActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, ChallengeOverviewActivity.class);
        intent.putExtra("extra_prefilled_query", prefilledQuery);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * startDate must be non-null, and the screen opens on that date with the push transition, not
     * for result.
     */
    public final void openScheduleWebview(String scheduleId, Timestamp startDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        ScheduleWebviewActivity.Companion companion = ScheduleWebviewActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(startDate, "openOnDate");
        Intent intent = new Intent(activity, ScheduleWebviewActivity.class);
        intent.putExtra("extra_schedule_id", (String) null);
        intent.putExtra("extra_schedule_open_on_date", startDate);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Logs the screen name and the selected date, then sends the plan's local id and the day's
     * start-of-day millis. The result comes back under request code 22, which openWorkoutOverview
     * also uses.
     */
    public final void openWorkoutDetail(long elraLorLocalId, Timestamp scheduleDay) {
        Intrinsics.checkNotNullParameter(scheduleDay, "scheduleDay");
        WorkoutDetailActivity.Companion companion = WorkoutDetailActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(scheduleDay, "scheduleDay");
        CursorUtils.logRedactedRequest("Screen", "WorkoutDetail");
        CursorUtils.logRedactedRequest("Selected date", scheduleDay.getDate().toString());
        Intent intent = new Intent(activity, WorkoutDetailActivity.class);
        intent.putExtra("extra_plan_definition_local_id", elraLorLocalId);
        intent.putExtra("extra_selected_date", scheduleDay.getStartOfDay().getMillis());
        launchForResult(intent, 22, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * The coach's client picker, for its result: opened before a workout is added to the plan when no
     * client is selected (WorkoutDetailClickHandler, WorkoutDetailAddHandler); the workout detail hands
     * the picked clients' weights to its presenter's onWeightEntered.
     */
    public final void openOnboardingStep() {
        openCoachSelect();
    }

    /** After the onboarding's loading, when the habit step follows: the habit intake, as the task's only screen. */
    public final void openRegisterSuccessScreen() {
        Intent intent = new Intent(this.activity, velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launch(intent);
    }

    /** The loading screen that ends the onboarding (its last step's close) and hands on to the next intake or home. */
    public final void startFinalLoading() {
        launch(new Intent(this.activity, velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity.class));
    }

    /**
     * The barcode creation screen returns under request code 4 with no transition.
     */
    public final void openCheckInBarcodeCreate() {
        CheckInCheckInBarcodeCreateActivity.Companion companion = CheckInCheckInBarcodeCreateActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        launchForResult(new Intent(activity, CheckInCheckInBarcodeCreateActivity.class), 4, null);
    }

    /**
     * WorkoutEditorParams bundles the local id, the start-of-day millis of startDay, the training
     * level and the goal. Level and goal are not checked here. The editor's result comes back
     * under request code 16 with no transition.
     */
    public final void openWorkoutEditor(long elraLorLocalId, Timestamp startDay, TrainingLevel trainingLevel, Goal goal, boolean isNewWorkout) {
        Intrinsics.checkNotNullParameter(startDay, "startDay");
        WorkoutEditorActivity.Companion companion = WorkoutEditorActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(startDay, "startDay");
        Intent intent = new Intent(activity, WorkoutEditorActivity.class);
        intent.putExtra("extra_construction_parameters", new WorkoutEditorParams(elraLorLocalId, startDay.getStartOfDay().getMillis(), trainingLevel, goal));
        intent.putExtra("extra_is_new_workout", isNewWorkout);
        launchForResult(intent, 16, null);
    }

    /**
     * Tries a custom tab with the URL as given, with no auto-login. Any Exception, including an
     * unset externalActionHandler, falls back to the in-app web page with the title and the push
     * transition.
     */
    public final void openExternalUrl(String url, String title) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        try {
            IntentLauncher intentLauncher = this.externalActionHandler;
            if (intentLauncher != null) {
                intentLauncher.openCustomTab(url);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("externalActionHandler");
                throw null;
            }
        } catch (Exception exception) {
            WebPageActivity.Companion companion = WebPageActivity.Companion;
            Activity activity = this.activity;
            launch(WebPageActivity.Companion.createIntent(activity, url, title, true, true, false), PageTransition.PUSH_IN_FROM_RIGHT);
        }
    }

    /**
     * Unlike openWorkoutDetail, the date goes in as startDay's raw millis, not its start of day.
     * The result shares request code 22 with the workout detail.
     */
    public final void openWorkoutOverview(Timestamp startDay, String prefilledQuery) {
        Intrinsics.checkNotNullParameter(startDay, "startDay");
        WorkoutOverviewActivity.Companion companion = WorkoutOverviewActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(startDay, "planForDate");
        Intent intent = new Intent(activity, WorkoutOverviewActivity.class);
        intent.putExtra("extra_selected_date", startDay.getMillis());
        intent.putExtra("extra_prefilled_query", prefilledQuery);
        launchForResult(intent, 22, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * The item itself goes under the extra_club_id key, with the flag set to true. Request code 24
     * is shared with the schedule screens.
     */
    public final void openClubDetail(ClubDetailItem clubDetailItem) {
        Intrinsics.checkNotNullParameter(clubDetailItem, "detailItem");
        ClubDetailActivity.Companion companion = ClubDetailActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, ClubDetailActivity.class);
        intent.putExtra("extra_club_id", clubDetailItem);
        intent.putExtra("extra_is_from_club_alravo", true);
        launchForResult(intent, 24, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Sends a null item under the same key and the flag false, so the receiver must handle a
     * missing club item. Request code 24 is shared, as above.
     */
    public final void openClubDetail() {
        ClubDetailActivity.Companion companion = ClubDetailActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intent intent = new Intent(activity, ClubDetailActivity.class);
        intent.putExtra("extra_club_id", (Serializable) null);
        intent.putExtra("extra_is_from_club_alravo", false);
        launchForResult(intent, 24, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Only the video id travels, and the player opens with the push transition.
     */
    public final void openYoutubeVideo(String youtubeId) {
        Intrinsics.checkNotNullParameter(youtubeId, "youtubeId");
        YoutubeVideoActivity.Companion companion = YoutubeVideoActivity.Companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(youtubeId, "youtubeId");
        Intent intent = new Intent(activity, YoutubeVideoActivity.class);
        intent.putExtra("extra_video_id", youtubeId);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * The ArrayList of service ids is Serializable, so it goes into the intent whole under the
     * activity's own key.
     */
    public final void openPrideRel(ArrayList<String> serviceIds) {
        Intrinsics.checkNotNullParameter(serviceIds, "serviceIds");
        PrideRelActivity.Companion companion = PrideRelActivity.companion;
        Activity activity = this.activity;
        if (companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(serviceIds, "serviceIds");
        Intent intent = new Intent(activity, PrideRelActivity.class);
        intent.putExtra(PrideRelActivity.EXTRA_SERVICE_IDS, serviceIds);
        launch(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * Starts the intent with no override, so the platform's default animation plays.
     */
    public final void launch(Intent intent) {
        this.activity.startActivity(intent);
    }

    /** Starts a ready-made intent from the held activity, no transition (the callers' name for launch). */
    public final void startActivity(Intent intent) {
        launch(intent);
    }

    /** Same as startActivity(Intent). */
    public final void openActivity(Intent intent) {
        launch(intent);
    }

    /** For-result start from the held activity; options are the ActivityOptions bundle (may be null). */
    public final void startActivityForResult(Intent intent, int requestCode, android.os.Bundle options) {
        this.activity.startActivityForResult(intent, requestCode, options);
    }

    /** The access screen's info button: the about page of the app, in-app. */
    public final void openCmaAccessInfo() {
        // Goes through openWebPage, so this page slides in from the right, while the privacy and
        // terms pages open with no transition.
        openWebPage(this.activity.getString(R.string.cma_access_info_url), this.activity.getString(R.string.access_info));
    }

    /** The access screen's log-in entry: the member access screen (its log-in and sign-up form). */
    public final void openCmaLogin() {
        // Starts the member access screen directly by class, with no extras, and pushes it in from
        // the right.
        launch(new Intent(this.activity, velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /** The access screen's sign-up button: the club's custom-ID registration. */
    public final void openCmaSignUp() {
        // Starts the registration screen by class with no extras and the push transition. The
        // result, if any, is not awaited.
        launch(new Intent(this.activity, velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity.class), PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /** Same as launch(Intent, PageTransition) (the callers' name). */
    public final void startActivityAnimated(Intent intent, PageTransition pageTransition) {
        launch(intent, pageTransition);
    }

    /** Same as launchForResult (the callers' name). */
    public final void startActivityForResultAnimated(Intent intent, int requestCode, PageTransition pageTransition) {
        launchForResult(intent, requestCode, pageTransition);
    }

    /** The settings screen's "devices & connections" row: the connection overview (see onAction). */
    public final void openAppSettings() {
        onAction();
    }

    /**
     * The order matters: applyTransition must follow startActivity, because
     * overridePendingTransition only affects the start just made. A null transition leaves the
     * default animation.
     */
    public final void launch(Intent intent, PageTransition pageTransition) {
        this.activity.startActivity(intent);
        applyTransition(pageTransition);
    }

    /**
     * The result returns to the held activity's onActivityResult under requestCode. Android treats
     * a negative code as a plain start with no result. The transition is applied after the start
     * for the same reason as in launch.
     */
    public final void launchForResult(Intent intent, int requestCode, PageTransition pageTransition) {
        this.activity.startActivityForResult(intent, requestCode);
        applyTransition(pageTransition);
    }
}

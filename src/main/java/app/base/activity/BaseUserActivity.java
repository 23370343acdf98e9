/*
 * Base for signed-in screens: onCreate pulls its collaborators from an activity component, and
 * onResume runs isAccessBlocked. That check ends the session and sends the user to the access
 * screen when no auth type is set, a Facebook token is missing, an account error flag is stored,
 * or a coaching user has no coach clubs. When access holds, onResume may show the rate dialog and
 * subscribes to sync errors so that each one reruns the check. All Rx subscriptions live in one
 * CompositeSubscription that onPause clears, so pending logout redirects and the sync error
 * listener are cancelled and then added again on the next resume.
 */
package app.base.activity;

import app.deeplink.Navigator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.AccessToken;

import rx.Single;
import rx.Subscription;

import app.auth.AuthProvider;
import app.base2.BaseApplication;
import app.base3.SystemUiActivity;
import app.core.di.support.ComponentFactory;
import app.core.util.SingleRunner;
import app.core.view.ViewUtils;
import app.di.component.AccessComponentImpl;
import app.prefs.UserPreferences;
import app.reminder.scheduler.ReminderScheduler;
import app.sync4.SyncBus;
import app.ui.dialog.rate.RateController;
import app.ui.dialog.rate.RateDialog;
import app.ui.dialog.rate.RateReminder;
import app.ui.dialog.rate.RateState;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

import java.util.HashMap;

public abstract class BaseUserActivity extends SystemUiActivity {
    /**
     * These collaborator fields are set in onCreate; the getters and checks below throw
     * UninitializedPropertyAccessException when one is read before that.
     */
    public Navigator fitnessNavigator;
    public RateState rateDialogPresenter;
    public ReminderScheduler reminderNotificationController;
    public AuthProvider sessionHandler;
    public SyncBus syncBus;
    public UserProfileManager userDetails;
    /**
     * Lazily created map from view id to View, used by _$_findCachedViewById.
     */
    public HashMap viewCache;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Subclasses can set this to false to skip isAccessBlocked in onResume; the sync error
     * listener still runs the check.
     */
    public boolean checkAccessOnResume = true;

    /**
     * Static entry point used by AccessCheckAction; it returns true when the activity has started
     * a redirect.
     */
    public static final boolean checkAccess(BaseUserActivity activity) {
        return activity.isAccessBlocked();
    }

    public final UserProfileManager getUserDetails() {
        UserProfileManager userProfileManager = this.userDetails;
        if (userProfileManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        return userProfileManager;
    }

    /**
     * The checks run in a fixed order and the first failing one wins. True means the activity is
     * finishing, or will finish once logout completes, so callers must stop further work.
     */
    public final boolean isAccessBlocked() {
        // The flag is read up front under the key as written, but it is only acted on after the
        // auth type and Facebook checks.
        boolean isAccountError = BaseApplication.appPrefs.prefs.getBoolean("acount_error", false);
        if (!BaseApplication.appPrefs.hasNonNoneAuthType()) {
            Navigator activityNavigator = this.fitnessNavigator;
            if (activityNavigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fitnessNavigator");
                throw null;
            } else if (activityNavigator != null) {
                // Without an auth type, the access screen opens directly with an empty message and
                // no logout call.
                activityNavigator.openAccess("", true);
                finish();
                return true;
            }
        }
        if (BaseApplication.isFacebookLogin()) {
            AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
            // A Facebook login counts as logged out when there is no current token, or when the
            // token's string is null.
            if ((currentAccessToken == null ? null : currentAccessToken.getToken()) == null) {
                String string = getString(R.string.logged_out_facebook_error_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.logge…t_facebook_error_message)");
                logoutAndRedirect(string);
                return true;
            }
        }
        if (isAccountError) {
            String string2 = getString(R.string.logged_out_account_error_message);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.logge…ut_account_error_message)");
            logoutAndRedirect(string2);
            return true;
        }
        UserProfileManager userProfileManager = this.userDetails;
        if (userProfileManager != null) {
            // Only users with coaching features need at least one coach club; all other users
            // pass.
            if (userProfileManager.hasCoachingFeatures()) {
                UserProfileManager userProfileManager2 = this.userDetails;
                if (userProfileManager2 != null) {
                    if (!userProfileManager2.hasCoachClubs()) {
                        String string3 = getString(R.string.no_coach_error);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.no_coach_error)");
                        logoutAndRedirect(string3);
                        return true;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                    throw null;
                }
            }
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    /**
     * Logout is asynchronous: the access screen opens with the given message, and the activity
     * finishes, only when the logout Single emits.
     */
    public final void logoutAndRedirect(String str) {
        AuthProvider authProvider = this.sessionHandler;
        if (authProvider != null) {
            Single logout = authProvider.logout();
            Intrinsics.checkNotNullExpressionValue(logout, "sessionHandler.logout()");
            Subscription subscription = ViewUtils.subscribe(logout, ignored -> {
                Navigator activityNavigator = this.fitnessNavigator;
                if (activityNavigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fitnessNavigator");
                    throw null;
                }
                activityNavigator.openAccess(str, true);
                finish();
                return Unit.INSTANCE;
            });
            // The subscription is kept in subscriptions so that onPause cancels it; if the
            // activity pauses before logout emits, this call produces no redirect.
            this.subscriptions.add(subscription);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionHandler");
        throw null;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View findViewById = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The component supplies every collaborator except syncBus, which is created fresh for
        // each activity.
        AccessComponentImpl accessComponentImpl = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        AuthProvider provideAuthProvider = accessComponentImpl.parentComponent.getAuthProvider();
        Preconditions.checkNotNull(provideAuthProvider, "Cannot return null from a non-@Nullable component method");
        this.sessionHandler = provideAuthProvider;
        this.fitnessNavigator = accessComponentImpl.createHttpClientProvider();
        this.rateDialogPresenter = accessComponentImpl.createRateState();
        this.reminderNotificationController = accessComponentImpl.createReminderScheduler();
        this.syncBus = new SyncBus();
        this.userDetails = accessComponentImpl.createConfigProvider();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing unsubscribes any pending logout redirects and the sync error listener that
        // onResume adds.
        this.subscriptions.clear();
        ReminderScheduler reminderScheduler = this.reminderNotificationController;
        if (reminderScheduler != null) {
            // The workout reminder is rescheduled each time the screen leaves the foreground.
            reminderScheduler.scheduleWorkoutReminder();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the check triggers a redirect, the rate dialog and the sync listener are skipped.
        if (this.checkAccessOnResume && isAccessBlocked()) {
            return;
        }
        RateState rateState = this.rateDialogPresenter;
        if (rateState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateDialogPresenter");
            throw null;
        }
        Context context = rateState.context;
        int playServicesStatus = com.google.android.gms.common.GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context);
        boolean remindDue = true;
        boolean showDialog = false;
        // Status 0 means Google Play services are available; otherwise none of the rate dialog
        // logic runs, but the sync listener is still added.
        if (playServicesStatus == 0) {
            if (rateState.reminder == null) {
                throw null;
            }
            // Store the first launch time when it has not been stored yet
            if (Timestamp.Companion.ofMillis(BaseApplication.appPrefs.prefs.getLong("app.first_launch", 0L)).getSeconds() == 0L) {
                RateReminder reminder = rateState.reminder;
                Timestamp now = Timestamp.Companion.now();
                if (reminder == null) {
                    throw null;
                }
                UserPreferences prefs = BaseApplication.appPrefs;
                long firstLaunchMillis = now.getMillis();
                app.common.util.CommonUtilsKt.putLongPreference(prefs.prefs, "app.first_launch", firstLaunchMillis);
            }
            if (rateState.reminder == null) {
                throw null;
            }
            // Once the rating is marked done, showDialog stays false and the dialog never appears
            // again.
            if (!BaseApplication.appPrefs.prefs.getBoolean("app.rate_done", false)) {
                if (rateState.reminder == null) {
                    throw null;
                }
                Timestamp ofMillis = Timestamp.Companion.ofMillis(BaseApplication.appPrefs.prefs.getLong("app.first_launch", 0L));
                int integer = context.getResources().getInteger(R.integer.market_rate_remind_days);
                if (rateState.reminder == null) {
                    throw null;
                }
                // Without a remind time the dialog is due once the remind period after the first launch has passed;
                // otherwise it is due one day after the last remind time
                if (Timestamp.Companion.ofMillis(BaseApplication.appPrefs.prefs.getLong("prefs_rate_dialog_remind_timestamp", 0L)).getSeconds() > 0L
                        || integer * 86400000L + ofMillis.getMillis() >= System.currentTimeMillis()) {
                    if (rateState.reminder == null) {
                        throw null;
                    }
                    Timestamp remindTime = Timestamp.Companion.ofMillis(BaseApplication.appPrefs.prefs.getLong("prefs_rate_dialog_remind_timestamp", 0L));
                    Timestamp now = Timestamp.Companion.now();
                    long nowSeconds = now.getSeconds();
                    // Worked example with market_rate_remind_days at 3 and the first launch on day
                    // 0. On day 2, with no remind time, nextRemindSeconds equals now, so nothing
                    // shows. On day 4 the outer condition is false and the dialog shows, storing
                    // day 4 as the remind time. On day 4.5 the next remind is day 5, so it waits;
                    // on day 5.1 it shows again.
                    long nextRemindSeconds = remindTime.getSeconds() > 0L ? remindTime.getSeconds() + 86400L : nowSeconds;
                    if (now.getSeconds() <= nextRemindSeconds) {
                        remindDue = false;
                    }
                }
                showDialog = remindDue;
            }
            if (showDialog) {
                // Saving the remind time before showing the dialog restarts the one-day wait, so
                // later resumes stay quiet for a day.
                rateState.reminder.saveRemindTime(Timestamp.Companion.now());
                RateDialog rateDialog = new RateDialog(context);
                rateDialog.callback = new RateController(rateState);
                rateDialog.show();
            }
        }
        rx.subscriptions.CompositeSubscription compositeSubscription = this.subscriptions;
        SingleRunner singleRunner = this.syncBus;
        if (singleRunner != null) {
            // This is added again on every resume because onPause clears it; each sync error runs
            // checkAccess on this activity through AccessCheckAction.
            compositeSubscription.add(singleRunner.subscribeIo(SyncBus.errorSubject, new AccessCheckAction<>(this)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("syncBus");
            throw null;
        }
    }
}

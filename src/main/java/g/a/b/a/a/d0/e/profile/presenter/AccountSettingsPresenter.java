/*
 * Holds the account settings profile, its helpers and the view, and drives two jobs: syncProfile
 * enqueues a full fitness sync and reacts to its outcome, and updateViewState chooses which action
 * groups, network state and club options the view shows. Unit listeners set distanceUnitChanged or
 * weightUnitChanged and then call syncProfile; on success both flags are cleared, and on failure
 * each flagged unit is flipped to its other value. The dependency fields are public and assigned
 * from outside; reading one that is unset throws an uninitialized-property exception.
 */
package g.a.b.a.a.d0.e.profile.presenter;

import rx.subscriptions.CompositeSubscription;

import app.sync.flow.FitnessSyncType;
import app.base2.BaseApplication;
import app.analytics.AnalyticsTracker;
import app.network.NetworkDetector;
import app.units.DistanceUnit;
import app.units.WeightUnit;
import app.userprofile.UserProfileManager;
import app.units2.WeightUnitConverter;
import app.club.mapper.ClubFeatureFlags;
import app.prefs.UserPreferences;
import app.sync.extensions.SyncExtensions;
import app.sync.worker.SyncTaskScheduler;
import app.base3.LifecycleScopeActivity;

import velrato.android.common.domain.sync.worker.SyncWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSettingsPresenter extends LifecycleScopeActivity {

    /**
     * Receives every display call; most reads go through requireView, which throws when it is
     * unset.
     */
    public AccountSettingsView view;
    public UserProfileManager userDetails;
    public WeightUnitConverter weightConverter;
    public SyncTaskScheduler syncWorkerManager;
    public NetworkDetector networkDetector;
    public AnalyticsTracker dateFormatter;
    public ClubFeatureFlags clubFeatures;

    /**
     * Set by the unit listeners just before syncProfile and read by the failure callback to choose
     * between reverting a unit and showing a plain error; cleared on success and after a revert.
     */
    public boolean distanceUnitChanged;
    public boolean weightUnitChanged;

    public final CompositeSubscription disposables = new CompositeSubscription();

    /**
     * Display operations this presenter calls on the screen, covering loading, messages, profile
     * refresh and the action groups chosen by updateViewState.
     */
    public interface AccountSettingsView {

        void showOfflineState();

        void showOnlineState();

        void hideLoading();

        void notifyChanged();

        void showSyncMessage(String syncMessage);

        void showError(String syncError);

        /**
         * Supplies the text shown when a sync fails for lack of network, used in place of the
         * failure's own message.
         */
        String getNoNetworkMessage();

        void refreshProfile();

        void showProfileActions();

        void hideProfileActions();

        void showDefaultActions();

        void showClubDetails();

        void showClubFeatures();

        void showLoggedInActions();

        void showGuestActions();

        void showDevActions();
    }

    /**
     * Static so the local callback classes can call it with the presenter instance; it throws the
     * same uninitialized-property exception as a direct field read.
     */
    public static final AccountSettingsView requireView(AccountSettingsPresenter presenter) {
        AccountSettingsView view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return view;
    }

    /**
     * Returns once the task is enqueued; the outcome arrives later through one of the two local
     * callbacks, which both read the unit flags as they are at that time.
     */
    public final void syncProfile() {
        SyncTaskScheduler syncWorkerManager = this.syncWorkerManager;
        if (syncWorkerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncWorkerManager");
            throw null;
        }
        // On success it hides loading, refreshes the profile and recomputes the view state, then
        // clears both flags so a later failure does not revert a unit that has already synced.
        final class SyncCompletedCallback extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
            @Override
            public Unit invoke() {
                requireView(AccountSettingsPresenter.this).hideLoading();
                requireView(AccountSettingsPresenter.this).refreshProfile();
                AccountSettingsPresenter.this.updateViewState();
                AccountSettingsPresenter.this.distanceUnitChanged = false;
                AccountSettingsPresenter.this.weightUnitChanged = false;
                return Unit.INSTANCE;
            }

            public SyncCompletedCallback() {
                super(0);
            }
        }
        // On failure it picks the message to show, then either reverts a pending unit change and
        // shows the message as a sync message, or ends loading and shows it as an error.
        final class SyncFailedCallback extends kotlin.jvm.internal.Lambda<Unit> implements Function1<SyncWorker.SyncFailure, Unit> {
            @Override
            public Unit invoke(SyncWorker.SyncFailure value) {
                SyncWorker.SyncFailure error = value;
                Intrinsics.checkNotNullParameter(error, "it");
                String message = error.getMessage();
                // A no-network failure always takes the view's text, so its own message may be
                // null without reaching the null check.
                if (error.getReason() == SyncWorker.SyncFailure.SyncFailureReason.NO_NETWORK) {
                    message = requireView(AccountSettingsPresenter.this).getNoNetworkMessage();
                }
                // Any other sync error without a message throws here.
                if (message == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("message");
                    throw null;
                }
                AccountSettingsPresenter presenter = AccountSettingsPresenter.this;
                // A pending unit change is switched back; other failures end the loading state and
                // show the error.
                if (presenter.distanceUnitChanged || presenter.weightUnitChanged) {
                    AccountSettingsView view = presenter.view;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    view.hideLoading();
                    // The changed unit could not be synced, so it is switched back
                    if (presenter.weightUnitChanged) {
                        UserProfileManager userDetails = presenter.userDetails;
                        if (userDetails == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                            throw null;
                        }
                        // The revert flips the current unit without reading what it was before the
                        // change: KG becomes LBS, and any other value becomes KG. Example: the
                        // user switched from LBS to KG and the sync failed, so KG is set back to
                        // LBS.
                        WeightUnit weightUnit = userDetails.getWeightUnit();
                        WeightUnit kg = WeightUnit.KG;
                        if (weightUnit == kg) {
                            UserProfileManager details = presenter.userDetails;
                            if (details == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                                throw null;
                            }
                            details.setWeightUnit(WeightUnit.LBS);
                        } else {
                            UserProfileManager details = presenter.userDetails;
                            if (details == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                                throw null;
                            }
                            details.setWeightUnit(kg);
                        }
                        presenter.weightUnitChanged = false;
                    }
                    if (presenter.distanceUnitChanged) {
                        UserProfileManager userDetails = presenter.userDetails;
                        if (userDetails == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                            throw null;
                        }
                        // Same flip for distance: KM becomes MILES, and any other value becomes
                        // KM.
                        DistanceUnit distanceUnit = userDetails.getDistanceUnit();
                        DistanceUnit km = DistanceUnit.KM;
                        if (distanceUnit == km) {
                            UserProfileManager details = presenter.userDetails;
                            if (details == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                                throw null;
                            }
                            details.setDistanceUnit(DistanceUnit.MILES);
                        } else {
                            UserProfileManager details = presenter.userDetails;
                            if (details == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                                throw null;
                            }
                            details.setDistanceUnit(km);
                        }
                        presenter.distanceUnitChanged = false;
                    }
                    // After a revert the failure is shown as a sync message rather than an error,
                    // and the profile and view state are redrawn with the restored units.
                    requireView(presenter).showSyncMessage(message);
                    requireView(presenter).refreshProfile();
                    presenter.updateViewState();
                } else {
                    requireView(presenter).hideLoading();
                    requireView(presenter).showError(message);
                }
                return Unit.INSTANCE;
            }

            public SyncFailedCallback() {
                super(1);
            }
        }
        // No work-state callback: only the outcome of the full sync matters here.
        SyncExtensions.subscribeSyncTask(syncWorkerManager.enqueueSyncTask(FitnessSyncType.FULL_SYNC.getType()), new SyncCompletedCallback(), new SyncFailedCallback());
    }

    /**
     * Makes three separate decisions in order: which action group to show, offline or online
     * state, and whether to show the club features. Each call repeats all three, so it can be run
     * again after any profile change or sync.
     */
    public final void updateViewState() {
        UserProfileManager userDetails = this.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        // Coaching features take priority; this branch never reads clubFeatures, so an unset
        // clubFeatures field still throws in the gender-options check below.
        if (userDetails.hasCoachingFeatures()) {
            requireView(this).showProfileActions();
            requireView(this).hideProfileActions();
        } else {
            ClubFeatureFlags clubFeatures = this.clubFeatures;
            if (clubFeatures == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
                throw null;
            }
            if (clubFeatures.isNonFitnessClub()) {
                requireView(this).showProfileActions();
                requireView(this).hideProfileActions();
                requireView(this).showClubDetails();
            } else {
                UserPreferences prefs = BaseApplication.appPrefs;
                Intrinsics.checkNotNullExpressionValue(prefs, "BaseApplication.appPrefs");
                // Example: with "dev.act_as_user" true, dev and guest actions are shown; with it
                // false or absent (default false), logged-in and default actions are shown.
                if (prefs.getOrPutBoolean("dev.act_as_user", false)) {
                    requireView(this).showDevActions();
                    requireView(this).showGuestActions();
                } else {
                    requireView(this).showLoggedInActions();
                    requireView(this).showDefaultActions();
                }
            }
        }

        NetworkDetector networkDetector = this.networkDetector;
        if (networkDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
            throw null;
        }
        // Exactly one of the offline and online states is shown on each call, based on the
        // connection at that moment.
        if (!networkDetector.isConnected()) {
            requireView(this).showOfflineState();
        } else {
            requireView(this).showOnlineState();
        }

        ClubFeatureFlags clubFeatures = this.clubFeatures;
        if (clubFeatures == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }
        // When this flag is false nothing is called here, so the view keeps whatever club features
        // state it already had.
        if (clubFeatures.isAllGenderOptionsHidden()) {
            requireView(this).showClubFeatures();
        }
    }

}

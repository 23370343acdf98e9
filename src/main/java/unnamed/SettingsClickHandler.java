/*
 * Click handler for the rows of SettingsActivity, with the row chosen by a fixed action code from
 * 0 to 9. Code 0 shows the refreshing state on the presenter's view. Codes 1, 2, 3 and 5 call the
 * navigator's methods for account, profile, unit and app settings. Codes 4, 6, 7 and 8 build an
 * explicit Intent for notification, privacy, help or grant-access settings and start it with a
 * push-in-from-right transition. Code 9 spins the sync row's icon, cancels a running sync
 * subscription and queues a full sync. Each branch reads presenter fields at click time and throws
 * UninitializedPropertyAccessException for any that are still unset.
 */
package unnamed;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.RotateAnimation;

import app.core.view.ViewUtils;
import app.sync.worker.SyncTaskScheduler;
import app.intent.PageTransition;
import velrato.android.common.presentation.screen.grantaccess.view.GrantAccessSettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.help.view.HelpSettingsActivity;
import app.sync.presenter.ResyncAction;
import app.sync.presenter.SettingsPresenter;
import app.sync.presenter.SyncWorkerCallback;
import app.sync.presenter.WorkInfoListener;
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity;
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.UserPrivacySettingsActivity;
import velrato.android.virtuagym.presentation.widget.settings.SettingsNavigationView;
import app.res.ViewIds;
import app.sync.flow.FitnessSyncType;
import app.sync.extensions.SyncExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Subscription;

public final class SettingsClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Picks the branch; values outside 0 to 9 throw a NullPointerException.
     */
    public final int action;
    /**
     * Must be the SettingsActivity; each branch casts it and reads its presenter through
     * getPresenter.
     */
    public final Object owner;

    public SettingsClickHandler(int action, Object owner) {
        super(1);
        this.action = action;
        this.owner = owner;
    }

    @Override // Function1
    public final Unit invoke(View view) {
        int action = this.action;
        if (action == 0) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            // Code 0 only switches the view to its refreshing state; this branch starts no other
            // work.
            SettingsPresenter.View settingsView = ((SettingsActivity) this.owner).getPresenter().view;
            if (settingsView != null) {
                settingsView.showRefreshing();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        } else if (action == 1) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            // Codes 1, 2, 3 and 5 follow the same pattern: read the navigator and call one open
            // method on it. Each throws if the navigator is unset.
            Navigator activityNavigator = ((SettingsActivity) this.owner).getPresenter().navigator;
            if (activityNavigator != null) {
                activityNavigator.openAccountSettings();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (action == 2) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            Navigator activityNavigator = ((SettingsActivity) this.owner).getPresenter().navigator;
            if (activityNavigator != null) {
                activityNavigator.openProfileSettings();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (action == 3) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            Navigator activityNavigator = ((SettingsActivity) this.owner).getPresenter().navigator;
            if (activityNavigator != null) {
                activityNavigator.openUnitSettings();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (action == 4) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            Navigator activityNavigator = ((SettingsActivity) this.owner).getPresenter().navigator;
            if (activityNavigator != null) {
                // Codes 4, 6, 7 and 8 build the Intent here instead of calling a navigator open
                // method. The navigator's activity serves as the Intent context. If that activity
                // is unset, the click throws UninitializedPropertyAccessException before any
                // screen starts.
                NotificationSettingsActivity.Companion companion = NotificationSettingsActivity.Companion;
                Activity activity = activityNavigator.activity;
                if (activity != null) {
                    if (companion != null) {
                        Intrinsics.checkNotNullParameter(activity, "context");
                        // The Intent names the target activity class directly, so no action string
                        // or extras are attached.
                        Intent intent = new Intent(activity, NotificationSettingsActivity.class);
                        PageTransition pageTransition = PageTransition.PUSH_IN_FROM_RIGHT;
                        // startActivityAnimated gets the same PUSH_IN_FROM_RIGHT transition in all
                        // four Intent-based branches, so these screens all enter alike.
                        activityNavigator.startActivityAnimated(intent, pageTransition);
                        return Unit.INSTANCE;
                    }
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (action == 5) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            Navigator activityNavigator = ((SettingsActivity) this.owner).getPresenter().navigator;
            if (activityNavigator != null) {
                activityNavigator.openAppSettings();
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (action == 6) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            Navigator activityNavigator = ((SettingsActivity) this.owner).getPresenter().navigator;
            if (activityNavigator != null) {
                UserPrivacySettingsActivity.Companion companion = UserPrivacySettingsActivity.Companion;
                Activity activity = activityNavigator.activity;
                if (activity != null) {
                    if (companion != null) {
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intent intent = new Intent(activity, UserPrivacySettingsActivity.class);
                        PageTransition pageTransition = PageTransition.PUSH_IN_FROM_RIGHT;
                        activityNavigator.startActivityAnimated(intent, pageTransition);
                        return Unit.INSTANCE;
                    }
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (action == 7) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            Navigator activityNavigator = ((SettingsActivity) this.owner).getPresenter().navigator;
            if (activityNavigator != null) {
                HelpSettingsActivity.Companion companion = HelpSettingsActivity.Companion;
                Activity activity = activityNavigator.activity;
                if (activity != null) {
                    if (companion != null) {
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intent intent = new Intent(activity, HelpSettingsActivity.class);
                        PageTransition pageTransition = PageTransition.PUSH_IN_FROM_RIGHT;
                        activityNavigator.startActivityAnimated(intent, pageTransition);
                        return Unit.INSTANCE;
                    }
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (action == 8) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            Navigator activityNavigator = ((SettingsActivity) this.owner).getPresenter().navigator;
            if (activityNavigator != null) {
                GrantAccessSettingsActivity.Companion companion = GrantAccessSettingsActivity.Companion;
                Activity activity = activityNavigator.activity;
                if (activity != null) {
                    if (companion != null) {
                        Intrinsics.checkNotNullParameter(activity, "context");
                        Intent intent = new Intent(activity, GrantAccessSettingsActivity.class);
                        PageTransition pageTransition = PageTransition.PUSH_IN_FROM_RIGHT;
                        activityNavigator.startActivityAnimated(intent, pageTransition);
                        return Unit.INSTANCE;
                    }
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        } else if (action == 9) {
            View clickedView = view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            // Code 9 first gives visual feedback. It finds the navigation icon of the
            // sync_settings row through the activity's cached view lookup.
            View navigationIcon = ((SettingsNavigationView) ((SettingsActivity) this.owner)._$_findCachedViewById(ViewIds.sync_settings)).getNavigationIcon();
            Intrinsics.checkNotNullExpressionValue(navigationIcon, "sync_settings.getNavigationIcon()");
            // The rotation goes from 0 to -360 degrees, one full counter-clockwise turn. Pivot
            // type 1 is Animation.RELATIVE_TO_SELF, and 0.5f, 0.5f place the pivot at the icon's
            // centre.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, -360.0f, 1, 0.5f, 1, 0.5f);
            // Each turn lasts 1000 ms. A repeat count of -1 is Animation.INFINITE, so the icon
            // keeps spinning until its animation is cleared or replaced.
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(-1);
            navigationIcon.startAnimation(rotateAnimation);
            // The rest of code 9 works on the presenter's own fields, reading them one at a time
            // after the animation has already started.
            SettingsPresenter presenter = ((SettingsActivity) this.owner).getPresenter();
            Subscription subscription = presenter.syncSubscription;
            // A previous sync subscription that is still active is unsubscribed before the new
            // sync is queued. The earlier sync then stops delivering results to the presenter. A
            // null or already-unsubscribed one is left alone.
            if (subscription != null) {
                Intrinsics.checkNotNull(subscription);
                if (!subscription.isUnsubscribed()) {
                    Subscription runningSubscription = presenter.syncSubscription;
                    Intrinsics.checkNotNull(runningSubscription);
                    runningSubscription.unsubscribe();
                }
            }
            SettingsPresenter.View settingsView = presenter.view;
            if (settingsView != null) {
                // showSyncing is called before the sync starts, so the view shows that state
                // while the new sync runs.
                settingsView.showSyncing();
                // The scheduler comes from the presenter's syncStatusRepository field, but the
                // exception below reports it as "syncWorkerManager".
                SyncTaskScheduler syncWorkerManager = presenter.syncStatusRepository;
                if (syncWorkerManager != null) {
                    // Queues a task of the FULL_SYNC type and passes it to subscribeSyncTask with
                    // three callbacks. Each callback is constructed around the same presenter.
                    SyncExtensions.subscribeSyncTask(syncWorkerManager.enqueueSyncTask(FitnessSyncType.FULL_SYNC.getType()), new ResyncAction(presenter), new SyncWorkerCallback(presenter), new WorkInfoListener(presenter));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("syncWorkerManager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        } else {
            // Codes above 9 or below 0 throw a NullPointerException.
            throw null;
        }
    }
}

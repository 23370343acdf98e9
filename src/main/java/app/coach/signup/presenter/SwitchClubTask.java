/*
 * After a sync finishes, moves the new coach to the club with the highest id among the coach's
 * clubs and then ends registration through onSwitchClubFinished. If the profile is already on that
 * club, a single emitting the id is used instead of a switch call, so both cases go through one
 * subscription. Success and failure of that subscription both call onSwitchClubFinished, so
 * progress is hidden and the account-created signal fires either way.
 */
package app.coach.signup.presenter;

import kotlin.collections.CollectionsKt;
import rx.internal.util.ScalarSynchronousSingle;

import o1.v.c.Intrinsics;

import app.coach.sync.ClubSwitchCoordinator;
import app.core.view.ViewUtils;
import app.sync4.SyncStateAction;
import app.userprofile.UserProfileManager;

public final class SwitchClubTask extends SyncStateAction {

    public SwitchClubTask(RegisterNewCoachPresenter registerNewCoachPresenter) {
        this.presenter = registerNewCoachPresenter;
    }

    @Override
    public void onSyncFinished() {
        RegisterNewCoachPresenter registerNewCoachPresenter = this.presenter;
        UserProfileManager userProfileManager = registerNewCoachPresenter.userDetails;
        if (userProfileManager != null) {
            // maxOrNull yields null for an empty list; e.g. club ids 12, 40 and 7 give 40.
            Comparable latestClubId = CollectionsKt.maxOrNull(userProfileManager.getCoachClubIds());
            Intrinsics.c(latestClubId);
            long longValue = ((Number) latestClubId).longValue();
            UserProfileManager userProfileManager2 = registerNewCoachPresenter.userDetails;
            if (userProfileManager2 != null) {
                rx.Single switchObservable;
                // Only a current club that differs from the highest id triggers
                // syncClubAndCoachData; equal ids go straight to the finish.
                if (userProfileManager2.getClubId() != longValue) {
                    ClubSwitchCoordinator clubSwitchCoordinator = registerNewCoachPresenter.switchClubCoach;
                    if (clubSwitchCoordinator != null) {
                        switchObservable = clubSwitchCoordinator.syncClubAndCoachData(longValue);
                    } else {
                        Intrinsics.m("switchClubCoach");
                        throw null;
                    }
                } else {
                    Long boxedClubId = longValue;
                    ScalarSynchronousSingle just = ScalarSynchronousSingle.create(boxedClubId);
                    Intrinsics.d(just, "Single.just(latestClubId)");

                    switchObservable = just;
                }
                rx.Subscription subscription = ViewUtils.applySchedulers(switchObservable).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object obj) {
                        RegisterNewCoachPresenter.onSwitchClubFinished(SwitchClubTask.this.presenter);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object obj) {
                        RegisterNewCoachPresenter.onSwitchClubFinished(SwitchClubTask.this.presenter);
                    }
                });
                RegisterNewCoachPresenter registerNewCoachPresenter2 = registerNewCoachPresenter;
                // The subscription is kept in the presenter's subscriptions.
                registerNewCoachPresenter2.subscriptions.add(subscription);
                return;
            }
            Intrinsics.m("userDetails");
            throw null;
        }
        Intrinsics.m("userDetails");
        throw null;
    }

    public final RegisterNewCoachPresenter presenter;

}

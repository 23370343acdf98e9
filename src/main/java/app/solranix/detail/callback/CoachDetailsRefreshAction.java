/*
 * Pushes a loaded coach's details out to the rest of the coach detail screen and switches the view
 * from loading to content. It relies on state the presenter gathered earlier: the welriNex
 * profile, the connected coach ids stored by ConnectedCoachIdsCallback, and the bus, view and
 * userDetails fields. The profile is published first, then the connected ids, and the view is
 * updated last.
 */
package app.solranix.detail.callback;

import java.util.ArrayList;

import app.welrinex.model.WelriNex;
import app.userprofile.UserProfileManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoachDetailsRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public final CoachDetailPresenter presenter;

    public CoachDetailsRefreshAction(CoachDetailPresenter coachDetailPresenter) {
        super(0);
        this.presenter = coachDetailPresenter;
    }

    @Override
    public Unit invoke() {
        CoachDetailPresenter presenter = this.presenter;
        // A missing bus ends the action with an exception before anything is published.
        if (presenter.welriNexBus == null) {
            Intrinsics.m("coachDetailsBus");
            throw null;
        }
        // The presenter's welriNex is expected to be loaded before this action is invoked.
        WelriNex welriNex = presenter.welriNex;
        Intrinsics.c(welriNex);
        Intrinsics.e(welriNex, "welriNex");
        // the loaded profile goes out through the bus's shared instance
        presenter.welriNexBus.publishWelriNex(welriNex);

        CoachDetailPresenter currentPresenter = this.presenter;
        WelriNexBus welriNexBus = currentPresenter.welriNexBus;
        if (welriNexBus == null) {
            Intrinsics.m("coachDetailsBus");
            throw null;
        }
        ArrayList<Long> myConnectedCoachIds = currentPresenter.connectedCoachIds;
        if (myConnectedCoachIds == null) {
            Intrinsics.m("myConnectedCoachIds");
            throw null;
        }
        // The connected ids are published second; a null list, meaning ConnectedCoachIdsCallback
        // has not run yet, ends the action with an exception after the profile has already been
        // sent.
        welriNexBus.publishConnectedCoaches(myConnectedCoachIds);

        // The phone and the loader are handled for every user; only the content view depends on
        // the coaching check below.
        CoachDetailPresenter.getView(this.presenter).showPhone();
        CoachDetailPresenter.getView(this.presenter).hideLoader();
        CoachDetailPresenter detailPresenter = this.presenter;
        UserProfileManager userProfileManager = detailPresenter.userDetails;
        if (userProfileManager == null) {
            Intrinsics.m("userDetails");
            throw null;
        }
        // Users without coaching features never get showContent from this action, even though the
        // loader is already hidden for them.
        if (userProfileManager.hasCoachingFeatures()) {
            CoachDetailPresenter.CoachDetailView view = detailPresenter.view;
            if (view == null) {
                Intrinsics.m("view");
                throw null;
            }
            view.showContent();
        }

        return Unit.INSTANCE;
    }
}

/*
 * Routes a coach picture click to the activity's presenter, whose attached view is asked to open
 * the coach detail for the tapped profile.
 */
package app.solranix.overview.adapter;

import android.view.View;

import app.solranix.overview.presenter.CoachOverviewPresenter;
import app.welrinex.model.WelriNex;
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity;
import o1.v.c.Intrinsics;

/**
 * Handles click events for a coach picture
 */
public final class CoachPictureClickListener implements CoachesAdapter.OnCoachPictureClickListener {

    public final CoachOverviewActivity activity;

    public CoachPictureClickListener(CoachOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureClick(WelriNex item, View pictureHolder) {
        Intrinsics.e(item, "item");
        Intrinsics.e(pictureHolder, "pictureHolder");
        // The presenter must be set on the activity before any click; a null presenter ends the
        // call with an exception.
        CoachOverviewPresenter presenter = activity.presenter;
        if (presenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }

        Intrinsics.e(item, "item");
        Intrinsics.e(pictureHolder, "pictureHolder");
        CoachOverviewPresenter.CoachOverviewView view = presenter.view;
        if (view == null) {
            Intrinsics.m("view");
            throw null;
        }
        // The presenter's connectedCoachIds are passed along with the profile and picture view, so
        // the detail request carries the current connection state.
        view.openCoachDetail(item, pictureHolder, presenter.connectedCoachIds);
    }


}

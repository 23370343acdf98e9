/*
 * Handles a successful coach list load by hiding the loader and then showing either the coaches
 * that CoachListCombiner stored or, when there are none, a gender-based placeholder image. The
 * emitted Unit carries no data, so the list is read from the presenter.
 */
package app.solranix.overview.presenter;

import rx.functions.Action1;

import app.core.util.Gender;
import app.userprofile.UserProfileManager;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import o1.v.c.Intrinsics;

public final class CoachesLoadedAction<T> implements Action1 {

    public final CoachOverviewPresenter presenter;

    public CoachesLoadedAction(CoachOverviewPresenter coachOverviewPresenter) {
        this.presenter = coachOverviewPresenter;
    }

    @Override
    public void call(Object result) {
        Unit unit = (Unit) result;
        this.presenter.getView().hideLoader();
        if (this.presenter.coaches.isEmpty()) {
            CoachOverviewPresenter coachOverviewPresenter = this.presenter;
            UserProfileManager userDetails = coachOverviewPresenter.userDetails;
            if (userDetails == null) {
                Intrinsics.m("userDetails");
                throw null;
            }

            // Only Gender.MALE picks the male image; every other gender value gets the female
            // image.
            int placeholderId = userDetails.getGender() == Gender.MALE ? R.drawable.ic_gender_profiles_male : R.drawable.ic_gender_profiles_female;
            CoachOverviewPresenter.CoachOverviewView view = coachOverviewPresenter.view;
            if (view != null) {
                view.showPlaceholderImage(placeholderId);
            } else {
                Intrinsics.m("view");
                throw null;
            }
        } else {
            // setCoaches comes before notifyCoachesChanged, so the change notice follows the new
            // list.
            this.presenter.getView().setCoaches(this.presenter.coaches);
            this.presenter.getView().notifyCoachesChanged();
        }
    }
}

/*
 * Holds the coach-list use case and the profile manager that CoachOverviewPresenter.loadCoaches
 * reads for its request.
 */
package app.coach.overview.item;

import app.welrinex.usecase.WelriNexUseCase;
import app.userprofile.UserProfileManager;

public final class CoachOverviewInteractor {


    public WelriNexUseCase requester;
    public UserProfileManager userDetails;

}

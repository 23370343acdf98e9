/*
 * Holds the user profile manager and challenge repository that
 * ChallengeCardPresenter.loadChallenges reads.
 */
package app.challenges.model;

import app.challenge.repository.ChallengeRepository;
import app.userprofile.UserProfileManager;

public final class ChallengeComponents {
    public UserProfileManager appComponent;
    public ChallengeRepository presenter;
}

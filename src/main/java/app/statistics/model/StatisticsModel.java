package app.statistics.model;

import app.user.profile.UserProfileRepository;

public final class StatisticsModel {

    /**
     * The user summary requester; StatisticsPresenter loads the client's totals with it.
     */
    public UserProfileRepository summary;
}

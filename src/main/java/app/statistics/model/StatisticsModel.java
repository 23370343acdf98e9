package app.statistics.model;

import app.user.profile.UserProfileRepository;

public final class StatisticsModel {

    /**
     * Field holding a UserProfileRepository; nothing in these classes reads it.
     */
    public UserProfileRepository summary;
}

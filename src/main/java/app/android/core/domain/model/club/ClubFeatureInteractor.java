package app.android.core.domain.model.club;

import app.club.mapper.ClubMapper;

/**
 * Holds the club mapper (feature settings and subscribed content) that
 * AppComponentImpl.createClubFeatureInteractor() gives it; nothing else in the code reads this
 * interactor yet.
 */
public final class ClubFeatureInteractor {
    public ClubMapper clubFeatureDataMapper;
}

package app.android.core.domain.model.club;

import app.deeplink.Navigator;

/**
 * Holds the Navigator that AppComponentImpl.createClubNavigationInteractor() gives it; nothing else
 * in the code reads this interactor yet.
 */
public final class ClubNavigationInteractor {
    public Navigator navigator;
}

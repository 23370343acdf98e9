package app.coach.activitylibrary.presenter;

import app.base3.LifecycleScopeHolder;
import app.deeplink.ActivityNavigator;

/**
 * Holds only the navigator that the activity library card opens screens with.
 */
public final class ActivityLibraryCardPresenter extends LifecycleScopeHolder {
    public ActivityNavigator navigator;
}

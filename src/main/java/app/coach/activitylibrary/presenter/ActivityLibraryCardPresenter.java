/*
 * Holds only the navigator that ActivityLibraryClickHandler uses to open the activity browser.
 */
package app.coach.activitylibrary.presenter;

import app.deeplink.Navigator;
import app.base3.LifecycleScopeHolder;

public final class ActivityLibraryCardPresenter extends LifecycleScopeHolder {
    public Navigator navigator;
}

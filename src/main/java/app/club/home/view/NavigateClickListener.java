/*
 * Click listener that opens the club switcher through the navigator of the host fragment's
 * presenter, read at click time.
 */
package app.club.home.view;

import app.deeplink.Navigator;
import android.view.View;
import app.club.home.presenter.ClubChsPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {
    public final CustomHomeFragment host;

    public NavigateClickListener(CustomHomeFragment customHomeFragment) {
        host = customHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        ClubChsPresenter presenter = host.presenter;
        // The presenter and its navigator must both be set by the time of the click; either one
        // missing throws UninitializedPropertyAccessException instead of ignoring the tap.
        if (presenter != null) {
            Navigator activityNavigator = presenter.navigator;
            if (activityNavigator != null) {
                activityNavigator.openClubSwitcher();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}

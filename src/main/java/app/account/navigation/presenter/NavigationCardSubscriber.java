/*
 * Handles the result of a WelriNex load started from the profile card. A non-null result hides the
 * loading indicator and opens the coach detail screen through the presenter's navigator. A null
 * result dismisses the presenter instead. AccountNavigationCardListener subscribes it together
 * with LoadErrorHandler.
 */
package app.account.navigation.presenter;

import app.deeplink.Navigator;
import app.welrinex.model.WelriNex;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class NavigationCardSubscriber<T> implements Action1 {
    public final NavigationCardPresenter presenter;

    @Override // rx.functions.Action1
    public void call(Object obj) {
        WelriNex welriNex = (WelriNex) obj;
        NavigationCardPresenter navigationCardPresenter = this.presenter;
        // A null emission goes straight to dismiss and never reads the view or the navigator, so
        // neither needs to be set on that path.
        if (welriNex != null) {
            NavigationCardPresenter.View view2 = navigationCardPresenter.view;
            if (view2 != null) {
                view2.hideLoading();
                Navigator activityNavigator = navigationCardPresenter.navigator;
                if (activityNavigator != null) {
                    // The remaining coach-detail arguments are false, null and a new empty list on
                    // every call.
                    activityNavigator.openCoachDetail(welriNex, false, null, new ArrayList<>());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            navigationCardPresenter.dismiss();
        }
    }

    public NavigationCardSubscriber(NavigationCardPresenter navigationCardPresenter) {
        this.presenter = navigationCardPresenter;
    }
}

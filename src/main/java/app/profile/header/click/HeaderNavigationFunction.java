/*
 * A one-argument function that opens the user profile through the own-profile header's navigator
 * when it is invoked with the clicked view. It returns Unit, and it throws if the presenter's
 * navigator was never set.
 */
package app.profile.header.click;

import app.deeplink.Navigator;
import android.view.View;

import velrato.android.virtuagym.presentation.screen.profile.view.header.view.HomeMeHeaderView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HeaderNavigationFunction extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeMeHeaderView headerView;

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Navigator activityNavigator = this.headerView.getPresenter().navigator;
        if (activityNavigator != null) {
            // Calls the default-argument helper of openUserProfile, so that method's declared
            // default parameter applies.
            Navigator.openUserProfile$default(activityNavigator, 0, 1);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    public HeaderNavigationFunction(HomeMeHeaderView userHeaderView) {
        // The 1 passed to Lambda is this function's arity of one argument.
        super(1);
        this.headerView = userHeaderView;
    }
}

/*
 * Click handler for the club card. The clicked View is only null-checked, and the action opens the
 * club detail screen through the navigator of the AccountClubView's presenter. An unset navigator
 * throws UninitializedPropertyAccessException instead of navigating.
 */
package g.a.b.a.a.f.d.b.club;

import app.deeplink.Navigator;
import android.view.View;

import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClubClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final AccountClubView view;

    public ClubClickAction(AccountClubView accountClubView) {
        super(1);
        this.view = accountClubView;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Navigator activityNavigator = this.view.getPresenter().navigator;
        if (activityNavigator != null) {
            activityNavigator.openClubDetail();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }
}

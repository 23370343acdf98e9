/*
 * Receives club item clicks from an Rx stream and passes each one to the finder activity's static
 * click handler. The value is cast to ClubItemClick, so any other emitted type throws
 * ClassCastException.
 */
package app.club.finder.action;

import app.club.finder.list.ClubItemClick;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class PrideRelUiUpdateAction<T> implements Action1 {
    public final PrideRelActivity activity;

    public PrideRelUiUpdateAction(PrideRelActivity prideRelActivity) {
        this.activity = prideRelActivity;
    }

    @Override
    public void call(Object obj) {
        ClubItemClick clubItemClick = (ClubItemClick) obj;
        PrideRelActivity prideRelActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(clubItemClick, "it");
        PrideRelActivity.handleClubItemClick(prideRelActivity, clubItemClick);
    }
}

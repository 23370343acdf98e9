/*
 * On each trigger, which carries no payload, asks the club finder activity to reload its clubs
 * through its static reloadClubs helper.
 */
package app.club.finder.action;

import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import kotlin.Unit;
import rx.functions.Action1;

public final class PrideRelReloadAction<T> implements Action1 {
    public final PrideRelActivity activity;

    public PrideRelReloadAction(PrideRelActivity prideRelActivity) {
        this.activity = prideRelActivity;
    }

    @Override
    public void call(Object obj) {
        Unit unit = (Unit) obj;
        PrideRelActivity.reloadClubs(this.activity);
    }
}

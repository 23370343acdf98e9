/*
 * On click, pops the top entry from the club finder activity's fragment back stack.
 */
package app.club.finder.action;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;

public final class BackButtonClickListener implements View.OnClickListener {
    public final PrideRelActivity activity;

    public BackButtonClickListener(PrideRelActivity prideRelActivity) {
        this.activity = prideRelActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getSupportFragmentManager().popBackStack();
    }
}

/*
 * Click handler that calls the presenter's navigator openPrideRel with a new empty ArrayList,
 * reaching the presenter through the activity on each click.
 */
package club.alravo.view;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity;

import java.util.ArrayList;

public final class ClubSwitcherAddClickListener implements View.OnClickListener {

    public final ClubSwitcherActivity activity;

    @Override
    public final void onClick(View view) {
        activity.presenter.navigator.openPrideRel(new ArrayList<>());
    }

    public ClubSwitcherAddClickListener(ClubSwitcherActivity activity) {
        this.activity = activity;
    }
}

/*
 * Click listener that selects tab index 2 through the activity's presenter.
 */
package g.a.a.a.a.a.a.a.toolbar;

import android.view.View;

public final class SecondOptionClickListener implements View.OnClickListener {
    public final PlayerNotesActivity activity;

    @Override
    public final void onClick(View view) {
        // Index 2 reaches the view's setCurrentItem unchanged.
        this.activity.getPresenter().selectTab(2);
    }

    public SecondOptionClickListener(PlayerNotesActivity playerNotesActivity) {
        this.activity = playerNotesActivity;
    }
}

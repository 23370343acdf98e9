/*
 * Click listener that selects tab index 1 through the activity's presenter.
 */
package g.a.a.a.a.a.a.a.toolbar;

import android.view.View;

public final class FirstOptionClickListener implements View.OnClickListener {
    public final PlayerNotesActivity activity;

    @Override
    public final void onClick(View view) {
        // Index 1 reaches the view's setCurrentItem unchanged.
        this.activity.getPresenter().selectTab(1);
    }

    public FirstOptionClickListener(PlayerNotesActivity playerNotesActivity) {
        this.activity = playerNotesActivity;
    }
}

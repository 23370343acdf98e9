/*
 * Flat-button click listener with an empty onClicked, so clicks have no effect.
 */
package app.week.pager;

import app.schedule.overview.adapter.FlatButtonDelegate;

public final class NoOpWeekListener implements FlatButtonDelegate.FlatButtonViewHolder.OnButtonClickListener {
    @Override
    public void onClicked() {
    }
}

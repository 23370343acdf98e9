/*
 * Forwards an action button click to the listener; the listener must be assigned first, or the
 * click throws NullPointerException.
 */
package app.schedule.detail.presenter;

import app.base3.LifecycleScopeHolder;

public final class ActivitySelectionPresenter extends LifecycleScopeHolder {
    public ActivitySelectionListener listener;

    public interface ActivitySelectionListener {
        void onActivitySelected();
    }

    public void onActionButtonClicked() {
        listener.onActivitySelected();
    }
}

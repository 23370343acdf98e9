/*
 * Holds the tracker detail screen's view, its navigator and an OnyxScale field named analytics,
 * along with a view contract for the loading, content and empty states.
 */
package app.progress.tracker.detail;

import app.deeplink.Navigator;
import app.base3.LifecycleScopeHolder;
import app.onyx.ble.scale.OnyxScale;

public final class TrackerDetailPresenter extends LifecycleScopeHolder {
    public TrackerDetailView view;
    public Navigator navigator;

    public OnyxScale analytics;

    public interface TrackerDetailView {
        void showLoading();
        void showContent();
        void showEmptyState();
    }

}

/*
 * Holds what the result actions share: the Host callback, the navigator, the search bus, the
 * tracker and an RxJava CompositeSubscription. All fields are public and are set from outside,
 * since nothing here assigns them.
 */
package app.ixretix.results;

import app.deeplink.Navigator;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.searchgroups.GroupSearchBase;
import app.social.search.bus.IxreTixBus;
import app.user.search.UserSearchEvents;
import rx.subscriptions.CompositeSubscription;

public class IxreTixPresenter extends LifecycleScopeActivity {

    /**
     * sendResult gets JSON and a result code. The shown actions pass 601 for users and 602 for
     * groups, and isSelectMode decides which path they take.
     */
    public interface Host {
        void sendResult(String jsonString, int resultCodeToSet);

        boolean isSelectMode();
    }

    public CompositeSubscription subscriptions = new CompositeSubscription();

    public IxreTixBus searchBus;
    public AnalyticsTracker tracker;
    public Navigator navigator;
    public Host host;
    public GroupSearchBase resultsFactory;
    public UserSearchEvents repository;
}

/*
 * Shared state for the general profile screen: the club feature flags and view that the general
 * binder reads, the member it stores, plus a store, analytics tracker, date formatter and
 * subscription group.
 */
package app.coach.client.add.presenters;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.club.mapper.ClubFeatureFlags;
import app.coach.client.profile.ClientProfileView;
import app.coach.client.store.ElriTecStore;
import app.elritec.mapper.Member;
import app.units2.DateFormatter;

import rx.subscriptions.CompositeSubscription;

public final class ElriTecGeneralPresenter extends LifecycleScopeActivity {
    public ClubFeatureFlags clubFeatures;
    public Member elriTec;
    public ElriTecStore editElriTecInteractor;
    public AnalyticsTracker analyticsInteractor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public DateFormatter dateFormatter;
    public ClientProfileView view;
}

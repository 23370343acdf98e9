/*
 * Loads a challenge's social updates page by page and keeps the accumulated list for its view.
 * loadSocialUpdates reads the challenge id from the view, requests one page of 30 from the data
 * source's repository, maps the result to stream items and subscribes through ViewUtils. The
 * callback then either replaces or extends the shared socialUpdates list and hands the whole list
 * to the view. The view, the retrieve interactor and its data source must be set before the first
 * load, and each subscription is kept in the composite so they can be released together.
 */
package app.challenge.feed.presenter;

import rx.Subscription;

import app.abuse.BlockedUserStore;
import app.base3.LifecycleScopeHolder;
import app.challenge.activity.data.ChallengeActivityDataSource;
import app.challenge.activity.data.RentaTorMapper;
import app.challenge.mapper.Challenge;
import app.core.list.ListItem;
import app.network.NetworkDetector;
import app.core.view.ViewUtils;
import velrato.android.common.domain.update.feed.UpdateFeedRepository;
import velrato.android.common.domain.update.request.ChallengeUpdatesRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;

public final class SocialUpdatesPresenter extends LifecycleScopeHolder {
    /**
     * Collects every page subscription made by loadSocialUpdates.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public SocialUpdatesView view;

    public ChallengeActivityDataSource retrieveInteractor;
    public BlockedUserStore blockUserInteractor;
    public NetworkDetector networkDetector;
    /**
     * Starts empty; a first-page response replaces it, and later pages are added to whichever list
     * it holds at that moment.
     */
    public List<ListItem> socialUpdates = new ArrayList();

    /**
     * Implemented by the screen that shows the updates; getChallengeInfo supplies the challenge
     * whose updates are loaded.
     */
    public interface SocialUpdatesView {
        void hideLoading();

        void hideRefreshing();

        void showContent();

        void showEmptyState();

        void showError();

        void showLoading();

        void showSocialUpdates(List<ListItem> list);

        Challenge getChallengeInfo();
    }

    /**
     * Page numbers of 1 or lower count as a first page. Each call adds a new subscription and
     * leaves earlier ones untouched, so responses are handled in the order they arrive.
     */
    public final void loadSocialUpdates(final int i) {
        SocialUpdatesView socialUpdatesView = this.view;

        if (socialUpdatesView == null) {
            Intrinsics.m("view");
            throw null;
        }
        // The challenge id is read from the view at call time, so getChallengeInfo must return a
        // challenge here.
        long challengeId = socialUpdatesView.getChallengeInfo().challengeId;
        ChallengeActivityDataSource challengeActivityDataSource = this.retrieveInteractor;
        if (challengeActivityDataSource == null) {
            Intrinsics.m("retrieveInteractor");
            throw null;
        }
        UpdateFeedRepository rentaTorRequester = challengeActivityDataSource.dataSource;
        if (rentaTorRequester == null) {
            Intrinsics.m("rentaTorRequester");
            throw null;
        }
        // Requests page i with 30 items per page, and the shared mapper turns the feed items into
        // stream items before anything reaches the callback.
        rx.Single updates = rentaTorRequester.executeRequest(new ChallengeUpdatesRequest(challengeId, i, 30)).map(RentaTorMapper.INSTANCE);
        Intrinsics.d(updates, "rentaTorRequester.fr\u2026mItem(rentaTor) }) })");

        Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(updates), new Function1<List<ListItem>, Unit>() {
            @Override
            public Unit invoke(List<ListItem> it) {
                Intrinsics.e(it, "it");
                // The first page replaces the list, later pages are appended to it
                if (i <= 1) {
                    SocialUpdatesPresenter.this.socialUpdates = it;
                    SocialUpdatesView socialUpdatesView2 = SocialUpdatesPresenter.this.view;
                    if (socialUpdatesView2 == null) {
                        Intrinsics.m("view");
                        throw null;
                    }
                    // Loading, content and empty states are only changed for a first page; later
                    // pages leave them as they are.
                    socialUpdatesView2.hideLoading();
                    // An empty first page shows the empty state, yet showSocialUpdates below still
                    // receives the empty list.
                    if (!SocialUpdatesPresenter.this.socialUpdates.isEmpty()) {
                        SocialUpdatesView socialUpdatesView3 = SocialUpdatesPresenter.this.view;
                        if (socialUpdatesView3 != null) {
                            socialUpdatesView3.showContent();
                        } else {
                            Intrinsics.m("view");
                            throw null;
                        }
                    } else {
                        SocialUpdatesView socialUpdatesView4 = SocialUpdatesPresenter.this.view;
                        if (socialUpdatesView4 != null) {
                            socialUpdatesView4.showEmptyState();
                        } else {
                            Intrinsics.m("view");
                            throw null;
                        }
                    }
                } else {
                    // Appends to the list kept from earlier responses: a first page of 30 followed
                    // by a second page of 12 leaves 42 items, and the view is given all 42.
                    SocialUpdatesPresenter.this.socialUpdates.addAll(it);
                }
                SocialUpdatesView socialUpdatesView5 = SocialUpdatesPresenter.this.view;
                if (socialUpdatesView5 != null) {
                    // Passes the same list object every time, so the view is handed a list that
                    // later pages keep appending to.
                    socialUpdatesView5.showSocialUpdates(SocialUpdatesPresenter.this.socialUpdates);
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
                return Unit.INSTANCE;
            }
        });

        // Keeps the subscription so it can be released together with the others held by the
        // composite.
        this.subscriptions.add(subscription);
    }
}

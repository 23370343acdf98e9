/*
 * Pages user search results into a view. Subclasses supply requestPage and loadData. loadPage runs
 * a request on the io scheduler, delivers it on the Android main thread and hands it to
 * PageResultAction. attachView must run before loadPage, which reads the view's page size. Page
 * loads and the user-selection subscription share one CompositeSubscription that unsubscribe
 * clears. A user picked from UserSearchEvents opens that user's profile through the navigator.
 */
package app.user.search.presenter;

import app.deeplink.Navigator;
import rx.Single;
import rx.Subscription;
import rx.internal.util.ScalarSynchronousSingle;

import app.base3.LifecycleScopeActivity;
import app.network.NetworkDetector;
import app.user.search.UserSearchEvents;
import app.user.search.model.UserSearchItem;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public abstract class UserSearchBasePresenter<P extends UserSearchBasePresenter.UserSearchView> extends LifecycleScopeActivity {

    public UserSearchEvents eventBus;
    public NetworkDetector session;
    public Navigator dataSource;
    public UserSearchView view;

    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Pages start at 1, and page 1 alone drives the first-load, empty and error states.
     */
    public abstract Single<List<UserSearchItem>> requestPage(int page, int pageSize);

    public abstract void loadData();

    public final void loadPage(int page) {
        Single<List<UserSearchItem>> source = requestPage(page, view.getPageSize());
        Single<List<UserSearchItem>> observable = source.subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

        List<UserSearchItem> list = new ArrayList<UserSearchItem>();
        // The fallback is an empty list, so a failed request arrives as an empty page rather than
        // as an error.
        ScalarSynchronousSingle collector = ScalarSynchronousSingle.create(list);

        // On page 1 a failed request therefore shows the error state through the empty-list
        // branch. On later pages it appends an empty list.
        Subscription subscription = observable.onErrorResumeNext(collector).subscribe(new PageResultAction(page), new LoadErrorAction(page));
        subscriptions.add(subscription);
    }

    public void attachView(UserSearchView view) {
        this.view = view;

        // Without a connection no request is made and only the no-connection state is shown.
        if (session.isConnected()) {
            this.view.showLoader();
            this.view.showProgress();
            loadPage(1);
        } else {
            this.view.showNoConnection();
        }
    }

    public void unsubscribe() {
        // clear unsubscribes everything added so far but leaves the composite usable, so later
        // loadPage calls can still register.
        this.subscriptions.clear();
    }

    public void subscribeToEvents() {
        rx.subscriptions.CompositeSubscription compositeSubscription = this.subscriptions;
        // Each selected user is handled by UserSearchItemClickAction. loadData then starts the
        // subclass's own loading.
        Subscription subscription = this.eventBus.subscribeIo(UserSearchEvents.userSelections, new UserSearchItemClickAction(this));
        compositeSubscription.add(subscription);

        loadData();
    }

    public void showLoadError() {
        view.hideLoader();
        view.showEmptyView();
        view.showRetryView();
    }

    public class LoadErrorAction implements rx.functions.Action1 {
        public int page;

        public LoadErrorAction(int page) {
            this.page = page;
        }

        @Override
        public void call(Object object) {
            Throwable throwable = (Throwable) object;
            // Only a failure on the first page changes the screen. Errors on later pages leave the
            // shown list as it is.
            if (this.page == 1) {
                showLoadError();
            }
        }
    }

    public class PageResultAction implements rx.functions.Action1 {
        public int page;

        public PageResultAction(int page) {
            this.page = page;
        }

        @Override
        public void call(Object object) {
            List list = (List) object;
            // Page 1 replaces the content, or shows the error state when it is empty. Later pages
            // are appended as they come, even when empty.
            if (page == 1) {
                if (list.isEmpty()) {
                    showLoadError();
                } else {
                    UserSearchBasePresenter<P> presenter = UserSearchBasePresenter.this;
                    UserSearchView view = presenter.view;

                    view.hideLoader();
                    view.showContent();
                    view.hideEmptyView();
                    view.showItems(list);
                }
            } else {
                view.appendItems(list);
            }
        }
    }

    public interface UserSearchView {
        void appendItems(List<UserSearchItem> additionalResults);

        void showItems(List<UserSearchItem> items);

        void showNoConnection();

        void showLoader();

        void showEmptyView();

        void showContent();

        void hideEmptyView();

        /**
         * Sets how many results each requestPage call asks for.
         */
        int getPageSize();

        void hideLoader();

        void showProgress();

        void showRetryView();
    }
}

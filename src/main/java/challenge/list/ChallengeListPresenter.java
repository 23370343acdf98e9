/*
 * Presents the challenge list. loadChallenges merges joined challenges with the first page of all
 * challenges, and search loads pages for a query; both go through ChallengeRetrieveInteractor and
 * end in displayChallenges, which adds header rows and hands the rows to the view. Calls share
 * state in items, listItems and searchQuery. Every subscription goes into one
 * CompositeSubscription so that search can cancel earlier work. Challenges published on the
 * overview event bus open the challenge detail.
 */
package challenge.list;

import app.deeplink.Navigator;
import kotlin.collections.CollectionsKt;
import rx.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.api.response.ResponseData;
import app.network.NetworkDetector;
import app.core.view.ViewUtils;
import app.sync.worker.SyncTaskScheduler;
import app.core.list.ListItem;
import app.base3.LifecycleScopeActivity;
import app.common.di.ResourceResolver;
import app.challenge.repository.ChallengeRepository;
import app.challenge.request.JoinedChallengesForClubRequest;
import app.challenge.request.JoinedChallengesRequest;
import app.challenge.mapper.Challenge;
import app.challenge.overview.ChallengeOverviewEvents;
import challenge.grid.ChallengeGridListSaver;
import challenge.grid.ChallengeGridMapper;
import challenge.grid.ChallengeGridMapperAlt;
import challenge.grid.ChallengeItem;
import challenge.grid.ChallengeListSaver;
import challenge.grid.ChallengeRetrieveInteractor;
import app.challenge.overview.grid.ChallengeHeaderItem;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class ChallengeListPresenter extends LifecycleScopeActivity {
  public ChallengeListView view;
  public ChallengeRetrieveInteractor retrieveInteractor;
  public SyncTaskScheduler subscriptionHelper;
  public Navigator navigator;
  public ChallengeOverviewEvents challengeOverviewBus;
  public AnalyticsTracker tracker;
  public ResourceResolver resourceRetriever;
  public NetworkDetector networkDetector;

  /**
   * A null query from search is stored as empty, and an empty query means the
   * joined-plus-first-page view.
   */
  public String searchQuery = "";
  /**
   * Holds the challenge rows currently shown, without headers; loadChallenges replaces them and
   * loadSearchPage appends to them.
   */
  public List<ChallengeItem> items = new ArrayList<ChallengeItem>();
  public List<ListItem> listItems = new ArrayList<ListItem>();
  /**
   * Holds the load and click subscriptions. search clears all of them, which is why it subscribes
   * to clicks again.
   */
  public final CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * Without a connection, this shows the empty state and fetches nothing. Otherwise it zips the
   * joined-challenge request with page 1 of an empty-query search, merges both into items and
   * renders them. A failure of either request shows the empty state.
   */
  public final void loadChallenges() {
    NetworkDetector detector = networkDetector;
    if (detector == null) {
      Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
    }

    if (!detector.isConnected()) {
      ChallengeListView listView = view;
      if (view == null) {
        Intrinsics.throwUninitializedPropertyAccessException("view");
      }

      listView.showEmpty();
    } else {
      view.showLoader();
      view.clearItems();
      List challenges = new ArrayList();
      Single loaded;
      Single joinedChallenges;

      // Users with coaching features get the joined challenges for their club and user. Both paths
      // save the raw list on the interactor before converting it to rows.
      if (retrieveInteractor.userDetails.hasCoachingFeatures()) {
        ChallengeRepository repository = retrieveInteractor.challengeRequester;
        JoinedChallengesForClubRequest request = new JoinedChallengesForClubRequest(retrieveInteractor.userDetails.getActiveUserId(), retrieveInteractor.userDetails.getClubId());
        Single<ResponseData> response = repository.httpClient.execute(request);
        Intrinsics.checkNotNullExpressionValue(response, "executeApiRequest(Joined…questGet(userId, clubId))");
        loaded = repository.mapChallenges(response).map(new ChallengeGridListSaver(retrieveInteractor)).flatMap(new ChallengeGridMapperAlt(retrieveInteractor));
        Intrinsics.checkNotNullExpressionValue(loaded, "challengeRequester.getJo…legeGridItem(challenge) }");
        joinedChallenges = ViewUtils.applySchedulers(loaded);
      } else {
        ChallengeRepository repository = retrieveInteractor.challengeRequester;
        JoinedChallengesRequest request = new JoinedChallengesRequest(retrieveInteractor.userDetails.getActiveUserId());
        Single<ResponseData> response = repository.httpClient.execute(request);
        Intrinsics.checkNotNullExpressionValue(response, "executeApiRequest(Joined…InUserRequestGet(userId))");
        loaded = repository.mapChallenges(response).map(new ChallengeListSaver(retrieveInteractor)).flatMap(new ChallengeGridMapper(retrieveInteractor));
        Intrinsics.checkNotNullExpressionValue(loaded, "challengeRequester.getJo…legeGridItem(challenge) }");
        joinedChallenges = ViewUtils.applySchedulers(loaded);
      }

      challenges.add(joinedChallenges);
      // The search limit is computed now, from whatever list the interactor already holds, because
      // the saver step runs only during the later subscription.
      challenges.add(retrieveInteractor.searchChallenges("", 1));
      Subscription subscription = ViewUtils.zipSingles(challenges).subscribe(new Action1() {
        @Override public void call(Object o) {
          List it = (List) o;
          // Flattens the per-request row lists into one list in the order the zipped result holds
          // them, so a challenge present in both lists keeps the row that comes first.
          List flattened = CollectionsKt.flatten(it);
          // Keep only the first item for each challenge id
          HashSet seenIds = new HashSet();
          ArrayList unique = new ArrayList();
          for (Object item : flattened) {
            // Example: rows with ids 4, 7, 4 keep the first 4 and the 7, giving two rows.
            if (seenIds.add(((ChallengeItem) item).challenge.challengeId)) {
              unique.add(item);
            }
          }
          // Replaces items wholesale, so rows left from earlier searches are dropped.
          items = CollectionsKt.toMutableList(unique);
          ChallengeListPresenter presenter = ChallengeListPresenter.this;
          presenter.displayChallenges(presenter.items);
        }
      }, new Action1() {
        @Override public void call(Object o) {
          ChallengeListView listView = view;
          if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
          }

          listView.showEmpty();
        }
      });
      subscriptions.add(subscription);
    }
  }

  /**
   * Splits rows into joined and not joined, keeping input order within each group. The layout is a
   * count header (id 0) and the joined rows, then an "other" header (id 1) only when both groups
   * are non-empty, then the remaining rows. Example: 3 joined and 2 others give 7 entries; with no
   * joined rows, only the others appear and there are no headers.
   */
  public final void displayChallenges(List<ChallengeItem> items) {
    listItems = new ArrayList<ListItem>();
    List joinedItems = new ArrayList();
    List otherItems = new ArrayList();
    Iterator iterator = items.iterator();

    while (iterator.hasNext()) {
      Object next = iterator.next();
      ChallengeItem it = (ChallengeItem) next;
      if (it.challenge.joined) {
        joinedItems.add(next);
      } else {
        otherItems.add(next);
      }
    }

    if (!joinedItems.isEmpty()) {
      List target = listItems;
      ResourceResolver resources = resourceRetriever;
      if (resourceRetriever == null) {
        Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
      }

      int textRes = velrato.android.virtuagym.pro.pft.R.string.joined_amount_x;
      String text = resources.getFormattedNumber(textRes, joinedItems.size());
      target.add(new ChallengeHeaderItem(0, text));
      listItems.addAll(joinedItems);
      if (!otherItems.isEmpty()) {
        target = listItems;
        resources = resourceRetriever;
        if (resourceRetriever == null) {
          Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
        }

        textRes = velrato.android.virtuagym.pro.pft.R.string.other;
        text = resources.getString(textRes);
        target.add(new ChallengeHeaderItem(1, text));
      }
    }

    listItems.addAll(otherItems);
    view.clearContent();
    view.hideLoader();
    view.showItems(listItems);
    // Empty versus content is judged on the rows passed in, which are empty exactly when listItems
    // is empty.
    if (items.isEmpty()) {
      view.showEmpty();
    } else {
      view.showContent();
    }
  }

  /**
   * Cancels every running load and the click subscription, then subscribes to clicks again. A
   * non-empty query clears items and starts a fresh search at page 1. An empty or null query
   * reloads the joined-plus-first-page view.
   */
  public final void search(String query) {
    subscriptions.clear();
    subscribeToChallengeClicks();
    if (query == null) {
      searchQuery = "";
    } else {
      searchQuery = query;
    }

    if (searchQuery.length() > 0) {
      items.clear();
      view.clearItems();
      loadSearchPage(searchQuery, 1);
    } else {
      loadChallenges();
    }

  }

  /**
   * Fetches one page and appends to items only rows that are not joined and are not equal to a row
   * already present. The list is redrawn even when the page is empty, and a failure shows the
   * empty state.
   */
  public final void loadSearchPage(String query, int page) {
    ChallengeRetrieveInteractor interactor = retrieveInteractor;
    if (retrieveInteractor == null) {
      Intrinsics.throwUninitializedPropertyAccessException("retrieveInteractor");
    }

    Subscription subscription = interactor.searchChallenges(query, page).subscribe(new Action1() {
      @Override public void call(Object o) {
        List it = (List) o;
        ChallengeListView listView = view;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
        }

        listView.hideLoader();
        if (!it.isEmpty()) {
          List filtered = new ArrayList();
          Iterator iterator = it.iterator();

          while (iterator.hasNext()) {
            Object next = iterator.next();
            ChallengeItem item = (ChallengeItem) next;
            boolean isNew;
            // Example: from a page with ids 1, 2 and 3, where 2 is joined and an equal row for 3
            // is already shown, only 1 is added.
            if (!item.challenge.joined && !items.contains(item)) {
              isNew = true;
            } else {
              isNew = false;
            }

            if (isNew) {
              filtered.add(next);
            }
          }

          items.addAll(filtered);
        }

        ChallengeListPresenter presenter = ChallengeListPresenter.this;
        presenter.displayChallenges(items);
      }
    }, new Action1() {
      @Override public void call(Object o) {
        ChallengeListView listView = view;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
        }

        listView.showEmpty();
      }
    });
    subscriptions.add(subscription);
  }

  /**
   * Each Challenge emitted on the bus's challenge subject opens its detail screen through the
   * navigator. The subscription is kept in subscriptions, so clearing them stops click handling
   * until this runs again.
   */
  public final void subscribeToChallengeClicks() {
    ChallengeOverviewEvents bus = challengeOverviewBus;
    if (challengeOverviewBus == null) {
      Intrinsics.throwUninitializedPropertyAccessException("challengeOverviewBus");
    }

    Action1 clickAction = new Action1() {
      @Override public void call(Object o) {
        Challenge it = (Challenge) o;
        Navigator activityNavigator = navigator;
        if (navigator == null) {
          Intrinsics.throwUninitializedPropertyAccessException("navigator");
        }

        Intrinsics.checkNotNullExpressionValue(it, "challenge");
        activityNavigator.openChallengeDetail(it);
      }
    };
    Action1 observer = clickAction;
    Intrinsics.checkNotNullParameter(observer, "action");
    Subscription subscription = bus.subscribe(ChallengeOverviewEvents.Companion.getChallengeSubject(), observer);
    Intrinsics.checkNotNullExpressionValue(subscription, "subscribe(challengeItemClickedObservable, action)");
    subscriptions.add(subscription);
  }

  /**
   * Lists the display operations the presenter drives: showing and hiding the loader, clearing
   * rows, showing items, and switching between the empty and content states.
   */
  public interface ChallengeListView {
    String getSearchQuery();

    void showLoader();

    void hideLoader();

    void showMessage(String message);

    void showEmpty();

    void showContent();

    void showItems(List<? extends ListItem> items);

    void clearItems();

    void clearContent();
  }
}

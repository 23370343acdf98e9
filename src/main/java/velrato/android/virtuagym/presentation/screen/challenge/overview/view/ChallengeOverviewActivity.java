/*
 * Builds the challenge overview screen and wires ChallengeListPresenter by hand in onCreate. A
 * ChallengeRetrieveInteractor is built from the activity component, the presenter's collaborators
 * are assigned, and the activity is set as the presenter's view. The grid, swipe-refresh and
 * search listeners each receive the activity itself. The presenter then calls back through the
 * ChallengeListView methods, which toggle the refresh spinner and the empty view and replace the
 * adapter's items. With a non-empty prefilled query, onCreate only puts that text in the search
 * bar and does not call loadChallenges; otherwise it calls loadChallenges to start the first load.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.challenge.overview.ChallengeOverviewEvents;
import app.challenge.overview.grid.ChallengeGridAdapter;
import app.challenge.overview.grid.ChallengeGridItemDecoration;
import app.challenge.overview.listener.ChallengeItemListener;
import app.challenge.overview.listener.ChallengeRefreshListener;
import app.challenge.overview.listener.ChallengeScrollListener;
import app.challenge.overview.listener.ChallengeSearchListener;
import app.challenge.overview.listener.ChallengeSpanSizeLookup;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.di.component.AccessComponentImpl;
import challenge.grid.ChallengeRetrieveInteractor;
import challenge.list.ChallengeListPresenter;
import ui.scroll.EndlessScrollListener;
import ui.scroll.LoadMoreState;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The challenges overview, opened by Navigator.openChallengeOverview with the search text to start
 * with (extra_prefilled_query). Hosts ChallengeListPresenter: the joined challenges and the others
 * in a grid (ChallengeGridAdapter), searched from the search bar, a tapped one opening its detail.
 */
public class ChallengeOverviewActivity extends AppCompatActivity implements ChallengeListPresenter.ChallengeListView {

    /**
     * Intent extra key for the starting search text; onCreate treats a missing or empty value as a
     * plain load.
     */
    public static final String EXTRA_PREFILLED_QUERY = "extra_prefilled_query";

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    /**
     * Created with no collaborators; onCreate assigns them all before its first call into the
     * presenter, subscribeToChallengeClicks.
     */
    public final ChallengeListPresenter presenter = new ChallengeListPresenter();
    public final ChallengeGridAdapter adapter = new ChallengeGridAdapter();

    public ChallengeListPresenter getPresenter() {
        return presenter;
    }

    /** The listeners look views up through this, as in a screen with synthetic view access. */
    public View _$_findCachedViewById(int id) {
        // Plain findViewById with no cache, so each call searches the view hierarchy again.
        return findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_challenge_overview);

        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        ChallengeRetrieveInteractor interactor = new ChallengeRetrieveInteractor();
        // The interactor's requester comes from a window component made from the activity
        // component.
        interactor.challengeRequester = component.createWindowComponent().provideCoachSearch();
        interactor.userDetails = component.userDetails();
        // The presenter gets the activity's lifecycle, the activity itself as its view, and the
        // interactor built above.
        presenter.lifecycle = getLifecycle();
        presenter.view = this;
        presenter.retrieveInteractor = interactor;
        presenter.subscriptionHelper = component.createSyncWorkerManager();
        presenter.navigator = component.createNavigator();
        presenter.challengeOverviewBus = new ChallengeOverviewEvents();
        presenter.tracker = component.provideAnalyticsInteractor();
        presenter.resourceRetriever = component.createResourceRetriever();
        presenter.networkDetector = component.createNetworkDetector();

        RecyclerView list = findViewById(R.id.list);
        // Two columns; ChallengeSpanSizeLookup decides how many of the two each item spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new ChallengeSpanSizeLookup(this));
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new ChallengeGridItemDecoration());
        list.setAdapter(adapter);
        // EndlessScrollListener is driven by this LoadMoreState, whose loadMoreListener is set
        // before the scroll listener is added.
        LoadMoreState loadMoreState = new LoadMoreState(list, layoutManager, 10);
        loadMoreState.loadMoreListener = new ChallengeItemListener(this);
        list.addOnScrollListener(new EndlessScrollListener(loadMoreState));
        list.addOnScrollListener(new ChallengeScrollListener(this));
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setOnRefreshListener(new ChallengeRefreshListener(this));

        FixedSearchBar searchBar = findViewById(R.id.search_bar);
        searchBar.setListener(new ChallengeSearchListener(this));
        // Clicks are subscribed before any items can be shown.
        presenter.subscribeToChallengeClicks();
        String query = getIntent().getStringExtra(EXTRA_PREFILLED_QUERY);
        // A null and an empty query both take the loadChallenges branch.
        if (query != null && !query.isEmpty()) {
            searchBar.setText(query);
        } else {
            presenter.loadChallenges();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's subscriptions before super.onDestroy, while the views they update
        // still exist.
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public String getSearchQuery() {
        // Reads the bar's current input on every call, so the presenter always gets the text as it
        // is now.
        return ((FixedSearchBar) findViewById(R.id.search_bar)).getInput();
    }

    @Override
    public void showLoader() {
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setRefreshing(true);
    }

    @Override
    public void hideLoader() {
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        // Unlike showContent, this also stops the refresh spinner.
        hideLoader();
        findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        findViewById(R.id.empty_view).setVisibility(View.GONE);
    }

    @Override
    public void showItems(List<? extends ListItem> items) {
        // Copying into a new ArrayList<ListItem> widens the wildcard type, and the adapter does
        // not hold the caller's list.
        adapter.setItems(new ArrayList<ListItem>(items));
    }

    @Override
    public void clearItems() {
        // An empty list, not null, so the adapter always has a list.
        adapter.setItems(new ArrayList<ListItem>());
    }

    @Override
    public void clearContent() {
        // Same effect as showContent: it only hides the empty view.
        findViewById(R.id.empty_view).setVisibility(View.GONE);
    }
}

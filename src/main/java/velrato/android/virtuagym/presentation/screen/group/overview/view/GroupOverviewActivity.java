/*
 * Builds the groups overview screen and lets GroupsPresenter drive it through the GroupsView
 * callbacks below. onCreate wires the presenter by hand: the navigator, sync worker manager and
 * analytics come from the activity component, while the cache, the cursor-backed repository and
 * the server search interactor are built directly. It then binds the list and pull to refresh, and
 * only then starts the joined-groups sync and the other-groups load. The subscription that handles
 * group taps lives only from onResume to onPause.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.di.component.AccessComponentImpl;
import app.group.cache.GroupMapper;
import app.group.overview.adapter.GroupOverviewAdapter;
import app.group.overview.adapter.GroupOverviewRefreshListener;
import app.group.overview.model.GroupCursorMapper;
import app.group.overview.model.GroupOverviewItemRepository;
import app.group.overview.presenter.GroupClickAction;
import app.group.overview.presenter.GroupsPresenter;
import app.groups.data.GroupsCache;
import g.a.d.d.c.group.api.GroupApiParser;
import g.a.d.d.c.group.api.GroupDetailApiParser;
import g.a.d.d.c.group.search.GroupSearchInteractor;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The community groups overview, opened by Navigator.openGroupOverview (no extras): hosts
 * GroupsPresenter (joined groups from the local store after the joined-groups sync, then the
 * club's other groups from the server) with the overview's own adapter; a tapped group opens its
 * detail (GroupClickAction); a pull to refresh (GroupOverviewRefreshListener) syncs and loads both again.
 */
public class GroupOverviewActivity extends AppCompatActivity implements GroupsPresenter.GroupsView {

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    /**
     * Created with the activity, but its fields are only filled in onCreate, so no presenter
     * method may run before onCreate has finished wiring it.
     */
    public final GroupsPresenter presenter = new GroupsPresenter();
    public final GroupOverviewAdapter adapter = new GroupOverviewAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_overview);
        setTitle(R.string.groups);

        // The activity-scoped component supplies the shared services; the data-layer objects below
        // are created here, one set per screen instance.
        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        // The presenter needs the lifecycle and view in place before the loads at the end of
        // onCreate call back into showProgress or showSections.
        presenter.lifecycle = getLifecycle();
        presenter.view = this;
        presenter.navigator = component.createNavigator();
        presenter.syncWorkerManager = component.createSyncWorkerManager();
        presenter.analyticsInteractor = component.provideAnalyticsInteractor();
        presenter.groupsCache = new GroupsCache();
        presenter.groupsDataSource = new GroupOverviewItemRepository();
        // The repository turns database cursor rows into list items through this mapper, so it
        // must be set before the presenter reads the joined groups.
        presenter.groupsDataSource.mapper = new GroupCursorMapper();
        // The server side of the screen: this interactor makes its calls through the interceptor
        // with the user's details, and parses group lists and group details separately before
        // mapping them.
        GroupSearchInteractor groupRequester = new GroupSearchInteractor();
        groupRequester.apiCallInterceptor = component.createApiCallInterceptor();
        groupRequester.userDetails = component.userDetails();
        groupRequester.apiResponseParser = new GroupApiParser();
        groupRequester.groupDetailApiParser = new GroupDetailApiParser();
        groupRequester.groupMapper = new GroupMapper();
        presenter.groupRequester = groupRequester;

        // The list and its adapter are bound before any load starts, so the first showSections
        // always finds an adapter to fill.
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setOnRefreshListener(new GroupOverviewRefreshListener(this));

        // Both loads run again on every creation, so a recreated activity also gets a fresh
        // presenter and reloads everything.
        presenter.syncJoinedGroups();
        presenter.refreshOtherGroups();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume adds a new tap subscription to the presenter's set; onPause clears that
        // whole set, which ends this subscription along with anything else the presenter keeps
        // there.
        presenter.subscriptions.add(GroupsCache.groupsSubject.subscribe(new GroupClickAction<>(presenter)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.subscriptions.clear();
    }

    @Override
    public void showProgress() {
        // showProgress and showLoader show the same bar, and showContent and hideLoader hide it,
        // so the screen only ever has one progress indicator.
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState(int imageResId, int textResId) {
        TextView empty = findViewById(R.id.no_content);
        empty.setText(textResId);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        findViewById(R.id.no_content).setVisibility(View.GONE);
    }

    @Override
    public void showSections(Map<GroupsPresenter.GroupSection, List<ListItem>> sections) {
        // Sections are flattened in the map's own iteration order, which alone decides which
        // section appears first on screen.
        List<ListItem> items = new ArrayList<>();
        for (List<ListItem> section : sections.values()) {
            items.addAll(section);
        }
        adapter.setItems(items);
        // Each new item list is followed by a full rebind, since the adapter is given no finer
        // change information.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Used when items the adapter already holds change in place, with no new list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showContent() {
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }

    @Override
    public void hideRefreshing() {
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setRefreshing(false);
    }

    @Override
    public int getPageSize() {
        // Fixed page size the presenter uses when it asks for groups, 20 per request.
        return 20;
    }

    @Override
    public void showLoader() {
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }
}

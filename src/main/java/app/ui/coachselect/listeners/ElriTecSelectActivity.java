/*
 * Lets a coach pick clients from a paged, searchable list and hands them back to the caller.
 * onCreate builds the presenter and its model by hand from the activity component. It then wires
 * the search bar, the list, the strip of chosen clients and the done button to listener objects
 * that hold this activity, and asks the presenter to load clients. The view methods below are
 * reached by the presenter through its view field. They switch between the loading, content,
 * empty, search-empty and error views and keep the two adapters in step. The result stays
 * cancelled unless returnSelectedClients runs.
 */
package app.ui.coachselect.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base3.SystemUiActivity;
import app.coach.client.ElriTecState;
import app.coach.client.list.ElriTecListAdapter;
import app.coach.data.SelectedElriTecStore;
import app.coach.select.clients.view.SelectElriTecAdapter;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.elritec.mapper.ElriTecMapper;
import app.measure.quantity.ClampedMeasure;
import app.ui.coachselect.ElriTecSelectPresenter;
import coach.clients.model.ClientListModel;
import ui.scroll.EndlessScrollListener;
import ui.scroll.LoadMoreState;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.virtuagym.pro.pft.R;
import velrato.coach.client.plan.selection.SelectedItems;

/**
 * The coach's client picker (Navigator.openCoachSelect, request code 14; no extras). Hosts the
 * first-commit ElriTecSelectPresenter with its listeners: the search bar (SearchQueryListener),
 * the clients' list with check boxes (ElriTecListAdapter, ItemSelectionListener, more pages through
 * PositionClickListener, the search bar hidden on scroll), the strip of the chosen clients
 * (SelectElriTecAdapter, RemoveItemListener) and the done button (DoneClickListener), which gives the
 * chosen clients back (extra_selected_clients: each client's member id, weight and weight unit).
 */
public class ElriTecSelectActivity extends SystemUiActivity implements ElriTecSelectPresenter.ElriTecSelectView {

    /**
     * The result extra key; its value is an ArrayList of ClampedMeasure.
     */
    public static final String EXTRA_SELECTED_CLIENTS = "extra_selected_clients";

    public static final Companion companion = new Companion();

    public static final class Companion {
        /**
         * Builds an explicit intent for this screen with no extras.
         */
        public Intent createIntent(Context context) {
            return new Intent(context, ElriTecSelectActivity.class);
        }
    }

    /**
     * These are set in onCreate, and the view methods below use them, so none of those methods may
     * run before onCreate.
     */
    public ElriTecSelectPresenter presenter;
    public ElriTecListAdapter clientsAdapter;
    public SelectElriTecAdapter selectedAdapter;

    public ElriTecSelectPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_select_clients);
        // Cancelled is the default, so leaving by back or any path other than
        // returnSelectedClients gives the caller no data.
        setResult(RESULT_CANCELED);
        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        // The presenter is wired field by field; loadClients is called only at the end, after
        // every field, the view included, has been set.
        presenter = new ElriTecSelectPresenter();
        presenter.lifecycle = getLifecycle();
        ClientListModel model = new ClientListModel();
        model.repository = component.provideElriTecRepository();
        model.userDetails = component.createConfigProvider();
        SelectedElriTecStore store = new SelectedElriTecStore();
        store.elriTecRepository = new ElriTecMapper();
        model.dataMapper = store;
        presenter.model = model;
        presenter.userDetails = component.createConfigProvider();
        presenter.interactor = new SelectedItems();
        presenter.settings = component.createAnalyticsTracker();
        presenter.view = this;

        ((SearchBar) findViewById(R.id.search_bar)).setOnQueryTextChangedListener(new SearchQueryListener(this));

        RecyclerView clients = findViewById(R.id.client_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        clients.setLayoutManager(layoutManager);
        clientsAdapter = new ElriTecListAdapter(true, new ItemSelectionListener(this));
        clients.setAdapter(clientsAdapter);
        // Two scroll listeners share the list: one hides the search bar, and the other asks
        // PositionClickListener for the next page through LoadMoreState.
        clients.addOnScrollListener(new HideSearchOnScrollListener(this));
        LoadMoreState pages = new LoadMoreState(clients, layoutManager, 5);
        pages.loadMoreListener = new PositionClickListener(this);
        clients.addOnScrollListener(new EndlessScrollListener(pages));

        RecyclerView selected = findViewById(R.id.selected_clients);
        selected.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectElriTecAdapter(new RemoveItemListener(this));
        selected.setAdapter(selectedAdapter);

        findViewById(R.id.done_button).setOnClickListener(new DoneClickListener(this));
        // The done button starts disabled, and the count label starts from the presenter's current
        // selection before any client has loaded.
        setConfirmEnabled(false);
        updateSelectionCount();
        presenter.loadClients();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are dropped before the activity goes down, so no result reaches these
        // views after destruction.
        presenter.disposables.clear();
        super.onDestroy();
    }

    @Override
    public void hideContent() {
        findViewById(R.id.select_content).setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyState() {
        findViewById(R.id.no_content_view).setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyView() {
        // Unlike hideEmptyState, this also hides the coach hint.
        findViewById(R.id.no_content_view).setVisibility(View.GONE);
        findViewById(R.id.coach_hint).setVisibility(View.GONE);
    }

    @Override
    public void hideErrorState() {
        findViewById(R.id.select_error).setVisibility(View.GONE);
    }

    @Override
    public void hideList() {
        findViewById(R.id.client_list).setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    @Override
    public void hideSearchEmpty() {
        findViewById(R.id.search_empty).setVisibility(View.GONE);
    }

    @Override
    public void notifyItemAdded(ElriTecState elriTecState) {
        // Appends to the strip and notifies the last index; for example, a strip of two gets the
        // new client at index 2.
        selectedAdapter.clients.add(elriTecState);
        selectedAdapter.notifyItemInserted(selectedAdapter.clients.size() - 1);
        findViewById(R.id.selected_clients).setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyItemChanged(int position) {
        // A negative position is dropped, so the list adapter is never told about it.
        if (position >= 0) {
            clientsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void notifyItemRemoved(ElriTecState elriTecState) {
        // Walks backwards so that removing index i does not shift the entries still to be checked;
        // every entry with the client's id is removed, and an entry whose id is null never
        // matches.
        for (int i = selectedAdapter.clients.size() - 1; i >= 0; i--) {
            Long id = selectedAdapter.clients.get(i).getClientId();
            if (id != null && id.equals(elriTecState.getClientId())) {
                selectedAdapter.clients.remove(i);
                selectedAdapter.notifyItemRemoved(i);
            }
        }
        updateSelectionCount();
        // The strip hides once its last client is removed and shows again in notifyItemAdded.
        if (selectedAdapter.clients.isEmpty()) {
            findViewById(R.id.selected_clients).setVisibility(View.GONE);
        }
    }

    @Override
    public void returnSelectedClients(List<ClampedMeasure> list) {
        Intent data = new Intent();
        // Copied into an ArrayList, which is Serializable, so the Serializable overload of
        // putExtra stores it whatever list type was passed.
        data.putExtra(EXTRA_SELECTED_CLIENTS, new ArrayList<>(list));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        findViewById(R.id.done_button).setEnabled(enabled);
    }

    @Override
    public void showClients(List<ElriTecState> list) {
        // Replaces the rows with a copy of the list and keeps that copy in items, which
        // showFilteredResults later builds on.
        clientsAdapter.items = new ArrayList<>(list);
        clientsAdapter.submitList(clientsAdapter.items);
        findViewById(R.id.select_content).setVisibility(View.VISIBLE);
        findViewById(R.id.client_list).setVisibility(View.VISIBLE);
        hideLoading();
    }

    @Override
    public void showCoachHint() {
        findViewById(R.id.coach_hint).setVisibility(View.VISIBLE);
    }

    /** Nothing to choose from: the empty view stays and there is nothing to confirm. */
    @Override
    public void showErrorState() {
        setConfirmEnabled(false);
        findViewById(R.id.select_error).setVisibility(View.VISIBLE);
    }

    @Override
    public void showFemaleEmptyState() {
        NoContentView empty = findViewById(R.id.no_content_view);
        empty.setContent(R.drawable.ic_gender_female, R.string.select_clients_empty);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFilteredResults(List<ElriTecState> list) {
        // Appends to the rows already shown instead of replacing them: with 20 shown and 10
        // passed, the adapter gets 30.
        List<ElriTecState> shown = new ArrayList<>(clientsAdapter.items);
        shown.addAll(list);
        clientsAdapter.items = shown;
        clientsAdapter.submitList(shown);
    }

    @Override
    public void showMaleEmptyState() {
        // Both empty states use the same text and differ only in the drawable.
        NoContentView empty = findViewById(R.id.no_content_view);
        empty.setContent(R.drawable.ic_gender_male, R.string.select_clients_empty);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMaxSelected(int maxCount) {
        Toast.makeText(this, getString(R.string.select_clients_max, maxCount), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSearchEmpty() {
        // The content area is shown with the list hidden, so the search-empty view takes its
        // place, and loading ends.
        findViewById(R.id.select_content).setVisibility(View.VISIBLE);
        findViewById(R.id.client_list).setVisibility(View.GONE);
        findViewById(R.id.search_empty).setVisibility(View.VISIBLE);
        hideLoading();
    }

    @Override
    public void showSelectionRequired() {
        Toast.makeText(this, R.string.select_clients_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateSelectionCount() {
        // The count comes from the presenter's selection, not from the strip; it picks the plural
        // form and is also its format argument, so 3 gives the form for 3 with 3 in it.
        int count = presenter.interactor.getSelectedItems().size();
        ((TextView) findViewById(R.id.selection_count)).setText(getResources().getQuantityString(R.plurals.select_clients_count, count, count));
    }
}

/*
 * Loads pages of client states from the model and keeps those that pass the gym predicate. It
 * flags each one already held by the shared selection, then tells a view which of its list, empty,
 * search-empty or coach-hint states to show. The listener classes read and write the public model,
 * interactor, view and items fields directly, so each must be set before the first load or click.
 * Reading an unset one throws UninitializedPropertyAccessException. Page one, requested directly
 * or after a search change, goes through loadClients and replaces items; later pages pass through
 * markSelected via SelectionUpdateHandler without touching items.
 */
package app.ui.coachselect;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.coach.client.ElriTecState;
import app.core.util.Gender;
import app.core.view.ViewUtils;
import app.measure.quantity.ClampedMeasure;
import app.userprofile.UserProfileManager;
import coach.clients.model.ClientListModel;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import velrato.coach.client.plan.selection.SelectedItems;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElriTecSelectPresenter extends LifecycleScopeActivity {
    /**
     * Source of client pages and holder of the search query, which decides between the
     * search-empty state and the plain empty state.
     */
    public ClientListModel model;
    public UserProfileManager userDetails;
    /**
     * Selection shared with the click listeners; its null check reports the name
     * elriTecSelectInteractor rather than the field name.
     */
    public SelectedItems interactor;
    public ElriTecSelectView view;
    public AnalyticsTracker settings;
    /**
     * Collects the page subscriptions from loadClients and from the load-more listener so they can
     * be cancelled as a group.
     */
    public final rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();
    /**
     * The same list object passed to showClients on the last non-empty page-one load, so the
     * listeners can turn a state into a row position with indexOf or a scan.
     */
    public List<ElriTecState> items = new ArrayList();

    /**
     * Screen callbacks driven by this presenter and the coach-select listeners; positions given to
     * notifyItemChanged are indexes into items.
     */
    public interface ElriTecSelectView {
        void hideContent();

        void hideEmptyState();

        void hideEmptyView();

        void hideErrorState();

        void hideList();

        void hideLoading();

        void hideSearchEmpty();

        void notifyItemAdded(ElriTecState elriTecState);

        void notifyItemChanged(int position);

        void notifyItemRemoved(ElriTecState elriTecState);

        void returnSelectedClients(List<ClampedMeasure> list);

        void setConfirmEnabled(boolean enabled);

        void showClients(List<ElriTecState> list);

        void showCoachHint();

        void showErrorState();

        void showFemaleEmptyState();

        void showFilteredResults(List<ElriTecState> list);

        void showMaleEmptyState();

        void showMaxSelected(int maxCount);

        void showSearchEmpty();

        void showSelectionRequired();

        void updateSelectionCount();
    }

    // Keeps only the clients that pass ItemSelectablePredicate and marks those already selected.
    public final List<ElriTecState> markSelected(List<ElriTecState> list) {
        SelectedItems selectedItems = this.interactor;
        if (selectedItems == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elriTecSelectInteractor");
            throw null;
        }
        // Copy of the current selection, reduced to client ids so that matching works by id: a
        // state loaded anew still matches the one picked earlier, even if it is a different
        // object.
        List<ElriTecState> selected = CollectionsKt.toMutableList(selectedItems.getSelectedItems());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (ElriTecState elriTecState : selected) {
            arrayList.add(elriTecState.getClientId());
        }
        // The filter is lazy, so it runs again for the loop below and for toList. The flags set in
        // the loop survive because both passes yield the same element objects from list.
        Sequence selectable = SequencesKt.filter(CollectionsKt.asSequence(list), ItemSelectablePredicate.INSTANCE);
        java.util.Iterator iterator = selectable.iterator();
        while (iterator.hasNext()) {
            ElriTecState elriTecState2 = (ElriTecState) iterator.next();
            // Sets the flag both ways, which clears stale true values: with selected ids 7 and 9,
            // a loaded client 9 becomes true and client 3 becomes false.
            elriTecState2.isEnabled = arrayList.contains(elriTecState2.getClientId());
        }
        return SequencesKt.toList(selectable);
    }

    /**
     * Always requests page 1 and hands the result to LoadClientsObserver, keeping the subscription
     * in disposables. Search changes reuse this method, so a new query starts again from the first
     * page.
     */
    public final void loadClients() {
        ClientListModel clientListModel = this.model;
        if (clientListModel != null) {
            this.disposables.add(ViewUtils.subscribe(ViewUtils.applySchedulers(clientListModel.loadPage(1)), new LoadClientsObserver()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }

    /**
     * Handles the page-one result. A list that markSelected leaves empty, including a page whose
     * clients all fail the gym predicate, takes the empty-state path.
     */
    private final class LoadClientsObserver extends Lambda<Unit> implements Function1<List<ElriTecState>, Unit> {
        public LoadClientsObserver() {
            super(1);
        }

        @Override // o1.v.b.l
        public Unit invoke(List<ElriTecState> list) {
            Intrinsics.checkNotNullParameter(list, "it");
            ElriTecSelectPresenter presenter = ElriTecSelectPresenter.this;
            List<ElriTecState> markSelected = presenter.markSelected(list);
            // Non-empty result: every empty, error and search-empty state is cleared before the
            // list is shown.
            if (!markSelected.isEmpty()) {
                ElriTecSelectView clientSelectView = presenter.view;
                if (clientSelectView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                clientSelectView.hideEmptyView();
                clientSelectView = presenter.view;
                if (clientSelectView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                clientSelectView.hideErrorState();
                clientSelectView = presenter.view;
                if (clientSelectView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                clientSelectView.hideSearchEmpty();
                clientSelectView = presenter.view;
                if (clientSelectView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                clientSelectView.hideList();
                clientSelectView = presenter.view;
                if (clientSelectView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                clientSelectView.hideContent();
                // Stored before showClients so that check changes on the new rows find their
                // positions in this same list.
                presenter.items = markSelected;
                clientSelectView = presenter.view;
                if (clientSelectView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                clientSelectView.showClients(markSelected);
            } else {
                // Empty result: items keeps its previous contents on this path.
                ClientListModel clientListModel = presenter.model;
                if (clientListModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                // A set search query means the search matched nothing, and in that case the plain
                // empty state and the coach hint are skipped.
                if (clientListModel.hasSearchQuery()) {
                    ElriTecSelectView clientSelectView = presenter.view;
                    if (clientSelectView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    clientSelectView.showSearchEmpty();
                } else {
                    UserProfileManager userProfileManager = presenter.userDetails;
                    if (userProfileManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                        throw null;
                    }
                    // Any gender other than MALE, including a null one, gets the female empty
                    // state.
                    if (userProfileManager.getGender() == Gender.MALE) {
                        ElriTecSelectView clientSelectView = presenter.view;
                        if (clientSelectView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                        clientSelectView.showMaleEmptyState();
                    } else {
                        ElriTecSelectView clientSelectView = presenter.view;
                        if (clientSelectView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                        clientSelectView.showFemaleEmptyState();
                    }
                    ElriTecSelectView clientSelectView = presenter.view;
                    if (clientSelectView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    clientSelectView.showCoachHint();
                    clientSelectView = presenter.view;
                    if (clientSelectView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    clientSelectView.hideSearchEmpty();
                    clientSelectView = presenter.view;
                    if (clientSelectView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    clientSelectView.hideErrorState();
                }
                // Both empty paths end here with hideLoading.
                ElriTecSelectView clientSelectView = presenter.view;
                if (clientSelectView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                clientSelectView.hideLoading();
            }
            return Unit.INSTANCE;
        }
    }
}

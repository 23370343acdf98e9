/*
 * Handles a tap on a client in the selected-clients list. It removes the client from the shared
 * selection, tells the view it was removed, updates the confirm button from hasSelection, and then
 * unchecks the same client in the presenter's shown list. Each step reads the presenter fields
 * fresh and throws if one is unset, so a missing view stops the work after the selection has
 * already changed.
 */
package app.ui.coachselect.listeners;

import java.util.Iterator;

import app.coach.client.ElriTecState;
import app.coach.select.clients.view.SelectElriTecAdapter;
import app.ui.coachselect.ElriTecSelectPresenter;
import app.ui.coachselect.ElriTecSelectPresenter.ElriTecSelectView;
import kotlin.collections.CollectionsKt;
import velrato.coach.client.plan.selection.SelectedItems;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemListener implements SelectElriTecAdapter.OnClientClickListener {
    public final ElriTecSelectActivity activity;

    public RemoveItemListener(ElriTecSelectActivity elriTecSelectActivity) {
        this.activity = elriTecSelectActivity;
    }

    @Override // app.coach.select.clients.view.SelectElriTecAdapter.OnClientClickListener
    public void onClientClick(ElriTecState elriTecState) {
        Intrinsics.checkNotNullParameter(elriTecState, "item");
        ElriTecSelectPresenter presenter = this.activity.getPresenter();
        // A null presenter throws NullPointerException before anything is deselected.
        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(elriTecState, "item");
        SelectedItems selectedItems = presenter.interactor;
        if (selectedItems != null) {
            selectedItems.deselect(elriTecState);
            ElriTecSelectView elriTecSelectView = presenter.view;
            if (elriTecSelectView != null) {
                elriTecSelectView.notifyItemRemoved(elriTecState);
                ElriTecSelectView elriTecSelectView2 = presenter.view;
                if (elriTecSelectView2 != null) {
                    SelectedItems selectedItems2 = presenter.interactor;
                    if (selectedItems2 != null) {
                        elriTecSelectView2.setConfirmEnabled(selectedItems2.hasSelection());
                        // Uncheck the removed client in the shown list and remember its position.
                        Iterator<ElriTecState> it = presenter.items.iterator();
                        // Stays -1 when no shown item has this client id, and notifyItemChanged
                        // then receives that -1.
                        int changedIndex = -1;
                        int index = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            // Guards against the index overflowing int; it can only go negative
                            // after Integer.MAX_VALUE items.
                            if (index >= 0) {
                                ElriTecState elriTecState2 = (ElriTecState) next;
                                // Items are compared by client id, not identity, because items may
                                // hold fresh objects from a later load, just as markSelected
                                // matches by id. With shown ids 4, 7 and 9 and client 7 removed,
                                // the middle item is unchecked and changedIndex becomes 1.
                                if (Intrinsics.areEqual(elriTecState2.clientId, elriTecState.clientId)) {
                                    elriTecState2.isEnabled = false;
                                    // Every match is unchecked, but if an id appears twice only
                                    // the last position is refreshed.
                                    changedIndex = index;
                                }
                                index++;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        ElriTecSelectView elriTecSelectView3 = presenter.view;
                        if (elriTecSelectView3 != null) {
                            elriTecSelectView3.notifyItemChanged(changedIndex);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("elriTecSelectInteractor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("elriTecSelectInteractor");
            throw null;
        }
    }
}

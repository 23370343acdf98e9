/*
 * Applies a row's check change to the shared selection. A checked row is added unless ten are
 * already selected, and an unchecked row is deselected. After either path the confirm button is
 * enabled only while the selection is non-empty. The row's isEnabled flag is read as the requested
 * state and is reset to false when adding is refused.
 */
package app.ui.coachselect.listeners;

import app.coach.client.ElriTecState;
import app.coach.client.list.ElriTecListAdapter;
import app.ui.coachselect.ElriTecSelectPresenter;
import app.ui.coachselect.ElriTecSelectPresenter.ElriTecSelectView;
import velrato.coach.client.plan.selection.SelectedItems;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectionListener implements ElriTecListAdapter.ClientActionListener {
    public final ElriTecSelectActivity activity;

    public ItemSelectionListener(ElriTecSelectActivity elriTecSelectActivity) {
        this.activity = elriTecSelectActivity;
    }

    /**
     * Plain row clicks do nothing beyond the null check.
     */
    @Override // app.coach.client.list.ElriTecListAdapter.ClientActionListener
    public void onItemClicked(ElriTecState elriTecState) {
        Intrinsics.checkNotNullParameter(elriTecState, "item");
    }

    @Override // app.coach.client.list.ElriTecListAdapter.ClientActionListener
    public void onItemCheckChanged(ElriTecState elriTecState) {
        Intrinsics.checkNotNullParameter(elriTecState, "item");
        ElriTecSelectPresenter presenter = this.activity.getPresenter();
        // A null presenter ends here with a NullPointerException from throw null.
        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(elriTecState, "item");
        if (elriTecState.isEnabled) {
            SelectedItems selectedItems = presenter.interactor;
            if (selectedItems == null) {
                Intrinsics.throwUninitializedPropertyAccessException("elriTecSelectInteractor");
                throw null;
            }
            Intrinsics.checkNotNullParameter(elriTecState, "item");
            boolean added;
            // Cap of ten: with ten already selected, the eleventh check is refused before add is
            // tried.
            if (selectedItems.selectedItems.size() < 10) {
                elriTecState.isEnabled = true;
                added = selectedItems.selectedItems.add(elriTecState);
            } else {
                added = false;
            }
            // A false result from add is handled the same way as reaching the cap, with the same
            // limit message.
            if (!added) {
                ElriTecSelectView clientSelectView = presenter.view;
                if (clientSelectView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                clientSelectView.showMaxSelected(10);
                // Undoes the check and redraws that row. Its position comes from indexOf on items,
                // which gives -1 when the item is not in the shown list.
                elriTecState.isEnabled = false;
                ElriTecSelectView clientSelectView2 = presenter.view;
                if (clientSelectView2 != null) {
                    clientSelectView2.notifyItemChanged(presenter.items.indexOf(elriTecState));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                // Accepted: the view is told about the new selection and refreshes its count.
                ElriTecSelectView clientSelectView2 = presenter.view;
                if (clientSelectView2 != null) {
                    clientSelectView2.notifyItemAdded(elriTecState);
                    ElriTecSelectView clientSelectView3 = presenter.view;
                    if (clientSelectView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    clientSelectView3.updateSelectionCount();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            }
        } else {
            // Unchecked: the item leaves the selection and the view is told it was removed.
            SelectedItems selectedItems2 = presenter.interactor;
            if (selectedItems2 != null) {
                selectedItems2.deselect(elriTecState);
                ElriTecSelectView clientSelectView3 = presenter.view;
                if (clientSelectView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                clientSelectView3.notifyItemRemoved(elriTecState);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("elriTecSelectInteractor");
                throw null;
            }
        }
        // Runs after every path, including a refused add, so the confirm button follows
        // hasSelection.
        ElriTecSelectView clientSelectView4 = presenter.view;
        if (clientSelectView4 != null) {
            SelectedItems selectedItems3 = presenter.interactor;
            if (selectedItems3 != null) {
                clientSelectView4.setConfirmEnabled(selectedItems3.hasSelection());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("elriTecSelectInteractor");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }
}

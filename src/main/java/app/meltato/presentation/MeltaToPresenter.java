/*
 * Moves metric rows within one on-screen list as the user selects or unselects them, placing
 * selected rows before the first row of view type 2 and returning unselected rows to a place set
 * by the metric's order value. The view holds the only copy of the list; every move is a
 * removeItem followed by addItem at an index found by scanning getAllItems. A move mode flagged by
 * awaitingMoveTarget first closes the search UI, then selects the matching row from the main list.
 */
package app.meltato.presentation;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.meltato.items.MeltaToInteractor;
import app.meltato.items.MeltaToListItem;
import app.core.list.ListItem;

import kotlin.collections.CollectionsKt;
import o1.v.c.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class MeltaToPresenter extends LifecycleScopeActivity {
    /**
     * When true, the next selection closes search, clears this flag and selects the main-list row
     * with the same metric type instead of the passed item.
     */
    public boolean awaitingMoveTarget;
    /**
     * Must be assigned before either method runs; every read checks for null and throws instead of
     * continuing.
     */
    public MeltaToView view;
    public MeltaToInteractor meltaToInteractor;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public AnalyticsTracker tracker;

    /**
     * The row is removed first, so the index found below counts only the remaining rows; e.g. with
     * rows A(1), B(1), D(2), C(1) and A being selected, removal leaves B, D, C and A is re-added
     * at index 1, just before D.
     */
    public final void insertSelectedItem(MeltaToListItem item) {
        MeltaToView meltaToView = view;
        if (meltaToView == null) {
            Intrinsics.m("view");
            throw null;
        }
        meltaToView.removeItem(item);
        item.isSelected = true;
        if (meltaToInteractor == null) {
            Intrinsics.m("meltaToInteractor");
            throw null;
        }
        MeltaToView meltaToView2 = view;
        if (meltaToView2 == null) {
            Intrinsics.m("view");
            throw null;
        }
        Iterable list = meltaToView2.getAllItems();
        int index = 0;
        Intrinsics.e(list, "list");
        // Selected items go in front of the first item of view type 2, or at the top if there is none.
        int i = 0;
        for (Object obj : list) {
            int index2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((ListItem) obj).getViewType() == 2) {
                index = i;
                break;
            }
            i = index2;
        }
        MeltaToView meltaToView3 = view;
        if (meltaToView3 != null) {
            meltaToView3.addItem(item, index);
        } else {
            Intrinsics.m("view");
            throw null;
        }
    }

    /**
     * isSelected is the new requested state; false puts the row back among unselected rows, true
     * selects it directly or through the move path.
     */
    public final void onItemSelectionChanged(MeltaToListItem item, boolean isSelected) {
        Intrinsics.e(item, "item");
        if (!isSelected) {
            MeltaToView meltaToView = view;
            if (meltaToView == null) {
                Intrinsics.m("view");
                throw null;
            }
            meltaToView.removeItem(item);
            item.isSelected = false;
            if (meltaToInteractor == null) {
                Intrinsics.m("meltaToInteractor");
                throw null;
            }
            MeltaToView meltaToView2 = view;
            if (meltaToView2 == null) {
                Intrinsics.m("view");
                throw null;
            }
            List<ListItem> list = meltaToView2.getAllItems();
            Intrinsics.e(list, "list");
            Intrinsics.e(item, "meltaToListItem");
            // An unselected item goes before the first unselected metric that sorts after it, else at the end.
            Iterator<ListItem> iterator = list.iterator();
            int i = 0;
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    int index = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ListItem listItem = (ListItem) next;
                    // Every row of view type 1 is cast to MeltaToListItem, so that view type must
                    // belong only to such rows in this list.
                    if (listItem.getViewType() == 1) {
                        MeltaToListItem listItem2 = (MeltaToListItem) listItem;
                        // The comparison is strict and selected rows are skipped; e.g. unselected
                        // orders 1, 3, 3, 5 and an item of order 3 give index 3, just before 5.
                        if (!listItem2.isSelected && listItem2.meltaTo.order > item.meltaTo.order) {
                            break;
                        }
                    }
                    i = index;
                } else {
                    // No later row found: append at the end, using the size after the item's
                    // removal.
                    i = list.size();
                    break;
                }
            }
            MeltaToView meltaToView3 = view;
            if (meltaToView3 != null) {
                meltaToView3.addItem(item, i);
                return;
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
        // In move mode the row to select is looked up in the main list by metric type rather than
        // taken from the passed object.
        if (awaitingMoveTarget) {
            MeltaToView meltaToView4 = view;
            if (meltaToView4 == null) {
                Intrinsics.m("view");
                throw null;
            }
            meltaToView4.hideSearchBar();
            // Cleared before the lookup, so move mode ends even when no row matches.
            awaitingMoveTarget = false;
            MeltaToView meltaToView5 = view;
            if (meltaToView5 == null) {
                Intrinsics.m("view");
                throw null;
            }
            meltaToView5.hideSearchList();
            MeltaToView meltaToView6 = view;
            if (meltaToView6 == null) {
                Intrinsics.m("view");
                throw null;
            }
            meltaToView6.showSelectList();
            String str = item.meltaTo.type;
            MeltaToView meltaToView7 = view;
            if (meltaToView7 == null) {
                Intrinsics.m("view");
                throw null;
            }
            MeltaToListItem meltaToListItem = null;
            Iterator<ListItem> iterator2 = meltaToView7.getAllItems().iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    Object next2 = iterator2.next();
                    ListItem listItem3 = (ListItem) next2;
                    // The first type-1 row with an equal metric type is used; if none matches,
                    // nothing is moved.
                    if ((listItem3.getViewType() == 1) && Intrinsics.a(((MeltaToListItem) listItem3).meltaTo.type, str)) {
                        meltaToListItem = (MeltaToListItem) next2;
                        break;
                    }
                } else {
                    break;
                }
            }
            MeltaToListItem listItem4 = meltaToListItem;
            if (listItem4 != null) {
                insertSelectedItem(listItem4);
                return;
            }
            return;
        }
        insertSelectedItem(item);
    }

    /**
     * Screen operations the presenter drives; the addItem positions it computes assume removeItem
     * has already taken effect in getAllItems.
     */
    public interface MeltaToView {
        List<ListItem> getAllItems();

        void setList(List<ListItem> list);

        void setSearchList(List<ListItem> list);

        void addItem(ListItem listItem, int i);

        void removeItem(ListItem listItem);

        void showSelectList();

        void hideSelectList();

        void showSearchBar();

        void hideSearchBar();

        void showSearchList();

        void hideSearchList();

        void showEmptyState();

        void hideEmptyState();

        void goBack();
    }
}

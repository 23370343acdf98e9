/*
 * Result callback for the history list: an empty list switches the view to its empty state, and
 * otherwise the items are handed to the view. The emitted value must be a List, since it is cast
 * without a check.
 */
package credit.history.presenter;

import rx.functions.Action1;

import java.util.List;

public final class ShowItemsAction<T>
        implements Action1 {

    public final CreditHistoryPresenter presenter;

    @Override
    public void call(Object object) { // on result
        List list = (List) object;

        if (list.isEmpty()) {
            CreditHistoryPresenter.getView(this.presenter).showEmptyState();
        } else {
            CreditHistoryPresenter.CreditHistoryView view = CreditHistoryPresenter.getView(this.presenter);
            view.showItems(list);
        }
    }

    public ShowItemsAction(CreditHistoryPresenter presenter) {
        this.presenter = presenter;
    }
}

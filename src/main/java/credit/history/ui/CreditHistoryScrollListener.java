/*
 * Scroll listener that lets the base class handle each event first and then passes the scrolled
 * RecyclerView to a static handler on CreditHistoryActivity.
 */
package credit.history.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards scroll events of the credit history list to the activity.
 */
public final class CreditHistoryScrollListener extends RecyclerView.OnScrollListener {

    public final CreditHistoryActivity presenter;

    public CreditHistoryScrollListener(final CreditHistoryActivity presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        CreditHistoryActivity.onListScrolled(this.presenter, recyclerView);
    }
}

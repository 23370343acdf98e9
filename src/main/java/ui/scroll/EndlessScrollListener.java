package ui.scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Allows to exercise infinite scrolling event flow from a {@link RecyclerView}
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
  public final LoadMoreState s;

  public EndlessScrollListener(LoadMoreState state) {
    s = state;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    // Fresh counts are read on every scroll event before any decision is made.
    s.visibleCount = s.recyclerView.getChildCount();
    s.totalCount = s.layoutManager.getItemCount();
    s.firstVisible = s.layoutManager.findFirstVisibleItemPosition();

    if (s.loading) {
      // A larger total means the pending page has arrived, so loading ends and the page moves
      // forward.
      if (s.totalCount > s.previousTotal) {
        s.loading = false;
        s.previousTotal = s.totalCount;
        s.page++;
      }

      // Jump to the page holding the pending items once they come within the threshold
      if (s.pendingItems != 0
          && s.visibleCount != 0
          && s.pendingItems - s.visibleCount <= s.firstVisible + s.threshold) {
        // Setting previousTotal here means the jump counts only items that arrive afterwards.
        s.previousTotal = s.totalCount;

        // Example: 100 pending / 10 visible => page 11
        int paging = Math.round(s.pendingItems / s.visibleCount);

        // Integer division truncates before Math.round; 105 pending with 10 visible gives page 11.
        s.page = 1 + paging;
        s.pendingItems = 0;

        s.loadMoreListener.onLoadMore(s.page);
        s.loading = true;

      }
    }

    // Load the next page once the end of the list is within the threshold
    if (!s.loading
        && (s.totalCount - s.visibleCount) <= s.firstVisible + s.threshold
        && s.totalCount >= s.threshold) {

      // The total must reach the threshold first, which blocks repeated loads while the list is
      // short.
      s.loadMoreListener.onLoadMore(s.page);
      s.loading = true;
    }
  }

}

package ui.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Collection of variables used for {@link EndlessScrollListener}
 */
public class LoadMoreState {
  /**
   * Waiting for new data to load
   */
  public boolean loading = true;
  /**
   * Counts are filled in by EndlessScrollListener on each scroll event.
   */
  public int visibleCount;
  public int firstVisible;
  public int totalCount;
  /**
   * The total at the last completed load; a larger total ends loading.
   */
  public int previousTotal;

  /**
   * The current page
   */
  public int page = 1;
  /**
   * Number of items to jump to, 0 when none are pending
   */
  public int pendingItems;

  public RecyclerView recyclerView;
  public LinearLayoutManager layoutManager;
  public OnLoadMoreListener loadMoreListener;
  public int threshold;

  /**
   * Does not clear pendingItems or the listener.
   */
  public void reset() {
    visibleCount = 0;
    totalCount = 0;
    firstVisible = 0;

    // Loading starts as true, so the first load must arrive before another is requested.
    page = 1;
    previousTotal = 0;
    loading = true;
  }

  /**
   * Create an empty state for the given list
   *
   * @param list the list that is scrolled
   * @param mgr the layout manager of the list
   * @param threshold number of items from the end at which more is loaded
   */
  public LoadMoreState(RecyclerView list, LinearLayoutManager mgr, int threshold) {
    this.recyclerView = list;
    layoutManager = mgr;
    this.threshold = threshold;
  }

  /**
   * Receives the page number to fetch.
   */
  public interface OnLoadMoreListener {
    void onLoadMore(int page);
  }

}

/*
 * Forwards a load-more event to the search groups presenter, asking it to load the requested page.
 */
package app.searchgroups.adapter;

import app.searchgroups.presenter.SearchGroupsPresenter;
import ui.scroll.LoadMoreState;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoadListener
  implements LoadMoreState.OnLoadMoreListener
{
  public final IxreTixFragment adapter;
  
  public PageLoadListener(IxreTixFragment paramIxreTixFragment)
  {
    adapter = paramIxreTixFragment;
  }
  
  public final void onLoadMore(int paramInt)
  {
    SearchGroupsPresenter localPresenter = adapter.presenter;
    if (localPresenter == null) {
      // Throws if the presenter has not yet been set on adapter.
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    localPresenter.loadGroups(paramInt);
  }
}

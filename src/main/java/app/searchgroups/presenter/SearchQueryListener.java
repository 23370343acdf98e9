/*
 * Reacts to new search text by storing it on the presenter, showing loading and reloading from
 * page 1, so the results replace the old list.
 */
package app.searchgroups.presenter;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener<T>
  implements Action1<String>
{
  public final SearchGroupsPresenter presenter;
  
  public SearchQueryListener(SearchGroupsPresenter paramSearchGroupsPresenter)
  {
    presenter = paramSearchGroupsPresenter;
  }
  
  public final void call(String paramString)
  {
    SearchGroupsPresenter localPresenter = presenter;
    // Set before loadGroups so that the request uses the new text.
    localPresenter.query = paramString;
    SearchGroupsPresenter.SearchGroupsView localView = localPresenter.view;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("view");
    }
    localView.showLoading();
    localPresenter.loadGroups(1);
  }
}

/*
 * Loads pages of groups for the current query and pushes them to the search view, replacing the
 * list on page 1 and appending on later pages. Each request asks the group search interactor for
 * 30 groups and maps them to row items. In members-only mode it keeps only groups the user has
 * joined and may post in. The interactor, query and view must be set before loadGroups runs, and
 * every subscription is added to one composite.
 */
package app.searchgroups.presenter;

import app.base3.LifecycleScopeHolder;
import app.core.view.ViewUtils;
import app.group.cache.GroupModel;
import g.a.d.d.c.group.search.GroupSearchInteractor;
import app.searchgroups.GroupSearchBase;
import app.searchgroups.model.SearchGroupItem;
import velrato.android.virtuagym.pro.pft.R;
import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchGroupsPresenter
  extends LifecycleScopeHolder
{
  public GroupSearchInteractor groupRequester;
  public GroupSearchBase searchBase;
  public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
  /**
   * Search text sent with each page request; SearchQueryListener updates it before reloading page
   * 1.
   */
  public String query;
  public SearchGroupsView view;
  
  public final void loadGroups(final int paramInt)
  {
    GroupSearchInteractor localGroupSearchInteractor = groupRequester;
    if (localGroupSearchInteractor == null) {
      Intrinsics.throwUninitializedPropertyAccessException("groupRequester");
    }
    // Page size is fixed at 30; page 1 is the only page that resets the list.
    Subscription localSubscription = ViewUtils.applySchedulers(localGroupSearchInteractor.searchGroups(query, paramInt, 30)).subscribe(new Action1()
    {
      public void call(Object paramObject)
      {
        List<GroupModel> localGroups = (List)paramObject;
        ArrayList<SearchGroupItem> localItems = new ArrayList<>();
        SearchGroupsView localSearchGroupsView = view;
        if (localSearchGroupsView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        // Read once per response and applied to every group in it.
        boolean membersOnly = localSearchGroupsView.isMembersOnly();
        for (GroupModel localGroup : localGroups)
        {
          // Every item starts with the small group placeholder as its fallback image and takes its
          // joined flag from the model.
          SearchGroupItem localItem = new SearchGroupItem(localGroup.groupId, localGroup.name, localGroup.avatar, R.drawable.placeholder_group_small, localGroup.joined);
          // in members-only mode, only groups the user has joined and is a member of are listed
          if (membersOnly)
          {
            // A joined group that does not allow posting is dropped too. Because filtering happens
            // after the fetch, a page can show fewer than 30 rows, for example 30 fetched and 12
            // kept.
            if (localGroup.joined && localGroup.allowedToPost) {
              localItems.add(localItem);
            }
            continue;
          }
          localItems.add(localItem);
        }
        // Page 1 replaces the list: the error is hidden, old rows are cleared and new rows are
        // shown, or the empty state appears when nothing is left after filtering.
        if (paramInt == 1)
        {
          if (!localItems.isEmpty())
          {
            localSearchGroupsView = view;
            if (localSearchGroupsView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            localSearchGroupsView.hideError();
            localSearchGroupsView = view;
            if (localSearchGroupsView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            localSearchGroupsView.clearGroups();
            localSearchGroupsView = view;
            if (localSearchGroupsView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            localSearchGroupsView.showGroups(localItems);
          }
          else
          {
            showEmptyState();
          }
        }
        else
        {
          localSearchGroupsView = view;
          if (localSearchGroupsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
          }
          // Later pages are appended without any check for emptiness.
          localSearchGroupsView.appendGroups(localItems);
        }
      }
    }, new Action1()
    {
      public void call(Object paramObject)
      {
        // A failed first page shows the empty state; failures on later pages call nothing, so the
        // rows already shown stay.
        if (paramInt == 1) {
          showEmptyState();
        }
      }
    });
    subscriptions.add(localSubscription);
  }
  
  /**
   * Used both for an empty first page and for a failed first page; the list is hidden before the
   * empty state is shown.
   */
  public final void showEmptyState()
  {
    SearchGroupsView localSearchGroupsView = view;
    if (localSearchGroupsView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("view");
    }
    localSearchGroupsView.hideGroups();
    localSearchGroupsView = view;
    if (localSearchGroupsView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("view");
    }
    localSearchGroupsView.showEmptyState();
  }
  
  public static abstract interface SearchGroupsView
  {
    public abstract void appendGroups(List<SearchGroupItem> paramList);
    
    public abstract void clearGroups();
    
    public abstract void hideError();
    
    public abstract void hideGroups();
    
    public abstract boolean isMembersOnly();
    
    public abstract void showEmptyState();
    
    public abstract void showGroups(List<SearchGroupItem> paramList);
    
    public abstract void showLoading();
  }
}

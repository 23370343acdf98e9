/*
 * On any click of the view it is attached to, calls FixedSearchBar.clearAndShowKeyboard for the
 * search bar given at construction.
 */
package ui.search;

import android.view.View;

import velrato.android.common.presentation.widget.search.FixedSearchBar;

public final class FixedSearchBarClickListener implements View.OnClickListener {

  public final FixedSearchBar searchBar;

  @Override
  public final void onClick(View it) {
    FixedSearchBar.clearAndShowKeyboard(this.searchBar);
  }

  public FixedSearchBarClickListener(FixedSearchBar searchBar) {
    this.searchBar = searchBar;
  }
}

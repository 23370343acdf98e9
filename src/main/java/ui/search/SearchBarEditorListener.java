/*
 * Handles editor actions for a SearchBar: the search action hides the keyboard and returns true,
 * while any other action returns false and is left to the text view's default handling.
 */
package ui.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import velrato.android.common.presentation.widget.search.SearchBar;

public final class SearchBarEditorListener implements TextView.OnEditorActionListener {

  public final SearchBar searchBar;

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      SearchBar.hideKeyboardOf(this.searchBar);
      return true;
    } else {
      return false;
    }
  }

  public SearchBarEditorListener(SearchBar searchBar) {
    this.searchBar = searchBar;
  }
}

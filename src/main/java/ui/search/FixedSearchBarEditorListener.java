/*
 * Handles editor actions for a FixedSearchBar: only the search action hides the keyboard and is
 * reported as consumed.
 */
package ui.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import velrato.android.common.presentation.widget.search.FixedSearchBar;

public final class FixedSearchBarEditorListener implements TextView.OnEditorActionListener {

  public final FixedSearchBar searchBar;

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      FixedSearchBar.hideKeyboardOf(this.searchBar);
      return true;
    } else {
      // Returning false leaves every other action to the text view's default handling.
      return false;
    }
  }

  public FixedSearchBarEditorListener(FixedSearchBar searchBar) {
    this.searchBar = searchBar;
  }
}

/*
 * Lets the back key close a visible SearchBar: it hides the keyboard, empties the search field and
 * calls beginGone(false).
 */
package ui.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import velrato.android.common.presentation.widget.search.SearchBar;

import res.IdResources;

public final class SearchBarKeyListener implements View.OnKeyListener {

  public final SearchBar searchBar;

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    // Other keys, and back while the bar is not visible, return false so the event goes on to
    // normal handling.
    if (keyCode != KeyEvent.KEYCODE_BACK) {
      return false;
    } else if (this.searchBar.getVisibility() != View.VISIBLE) {
      return false;
    } else {
      SearchBar.hideKeyboardOf(this.searchBar);
      ((EditText)this.searchBar.findCachedView(IdResources.search)).setText("");
      this.searchBar.beginGone(false);
      return true;
    }
  }

  public SearchBarKeyListener(SearchBar searchBar) {
    this.searchBar = searchBar;
  }
}

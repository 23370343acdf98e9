/*
 * Passes every change of a SearchBar's query text as a string to its queryTextChangedListener, and
 * does nothing else when no listener is set; the before and after callbacks only check their
 * argument.
 */
package ui.search;

import android.text.Editable;
import android.text.TextWatcher;

import velrato.android.common.presentation.widget.search.SearchBar;

import o1.v.c.Intrinsics;

public final class SearchBarTextWatcher implements TextWatcher {
  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    Intrinsics.e(charSequence, "charSequence");
    if (this.searchBar.queryTextChangedListener != null) {
      SearchBar.OnQueryTextChangedListener listener = this.searchBar.queryTextChangedListener;
      if (listener == null) {
        Intrinsics.m("queryTextChangedListener");
        throw null;
      }

      // The whole current text is passed each time, not just the changed range given by start,
      // before and count.
      listener.onQueryTextChanged(charSequence.toString());
    }

  }

  @Override
  public void afterTextChanged(Editable editable) {
    Intrinsics.e(editable, "editable");
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    Intrinsics.e(charSequence, "charSequence");
  }

  public final SearchBar searchBar;

  public SearchBarTextWatcher(SearchBar searchBar) {
    this.searchBar = searchBar;
  }
}

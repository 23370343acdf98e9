/*
 * Watches the search text of a FixedSearchBar. Each change is passed as a string to the bar's
 * listener when one is set, and the clear icon is shown for non-empty text and hidden for empty
 * text. The before and after callbacks only check their argument.
 */
package ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import velrato.android.common.presentation.widget.search.FixedSearchBar;

import app.core.view.ViewUtils;
import o1.v.c.Intrinsics;
import res.IdResources;

public final class FixedSearchBarTextWatcher implements TextWatcher {
  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    Intrinsics.e(charSequence, "charSequence");
    // With no listener set, the change is not passed on, but the clear icon is still updated.
    if (this.searchBar.listener != null) {
      FixedSearchBar.Listener listener = this.searchBar.listener;
      if (listener == null) {
        Intrinsics.m("listener");
        throw null;
      }

      listener.onSearchTextChanged(charSequence.toString());
    }

    if (charSequence.length() > 0) {
      // The icon is looked up through the bar's view cache on every change.
      ImageView clearIcon = (ImageView)this.searchBar.findCachedView(IdResources.clear_icon);
      Intrinsics.d(clearIcon, "clear_icon");
      ViewUtils.show(clearIcon);
    } else {
      ImageView clearIcon = (ImageView)this.searchBar.findCachedView(IdResources.clear_icon);
      Intrinsics.d(clearIcon, "clear_icon");
      ViewUtils.hide(clearIcon);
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

  public final FixedSearchBar searchBar;

  public FixedSearchBarTextWatcher(FixedSearchBar searchBar) {
    this.searchBar = searchBar;
  }
}

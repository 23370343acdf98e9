/*
 * Shows and hides the soft keyboard through an InputMethodManager that must be set before either
 * call.
 */
package app.ui.input;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

  public InputMethodManager inputMethodManager;

  public void showKeyboard(final View view) {
    // Posting defers the focus request and showSoftInput to the view's message queue, so they run
    // after pending UI work instead of at once.
    view.post(new Runnable() {
      @Override
      public void run() {
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0);
      }
    });
  }

  public void hideKeyboard(IBinder token) {
    inputMethodManager.hideSoftInputFromWindow(token, 0);
  }
}

/*
 * Handles one chosen soft keyboard action on a TextView: subclasses implement onImeAction, which
 * runs when the editor reports the matching IME action id.
 */
package app.ui.input;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class EditorActionListener implements TextView.OnEditorActionListener {

  public enum ImeAction {
    GO(EditorInfo.IME_ACTION_GO), DONE(EditorInfo.IME_ACTION_DONE), SEARCH(
        EditorInfo.IME_ACTION_SEARCH), NEXT(EditorInfo.IME_ACTION_NEXT);

    public int mId;

    ImeAction(int id) {
      mId = id;
    }

    public int getId() {
      return mId;
    }
  }

  public ImeAction mImeAction;

  public EditorActionListener(ImeAction action) {
    mImeAction = action;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    // Only the matching action is consumed; any other id returns false, so the TextView handles it
    // as usual.
    if (actionId == mImeAction.getId()) {
      onImeAction();
      return true;
    }
    return false;
  }

  public abstract void onImeAction();
}

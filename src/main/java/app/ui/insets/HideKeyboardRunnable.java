/*
 * InsetsApplyListener posts this after it resizes the content view back. It tells the tracker's
 * listener, if one is set, that the keyboard is hidden.
 */
package app.ui.insets;

import java.util.Objects;

public final class HideKeyboardRunnable implements Runnable {

  public final KeyboardInsetsTracker owner;

  @Override public void run() {
    KeyboardInsetsTracker.KeyboardListener listener = owner.listener;
    if (Objects.nonNull(listener)) {
      listener.onKeyboardHidden();
    }
  }

  public HideKeyboardRunnable(KeyboardInsetsTracker owner) {
    this.owner = owner;
  }
}

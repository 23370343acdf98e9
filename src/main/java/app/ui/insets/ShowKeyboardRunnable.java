package app.ui.insets;

import java.util.Objects;

/**
 * Runs on the view's queue after the content view has been resized for an open keyboard.
 */
public final class ShowKeyboardRunnable implements Runnable {

  public final KeyboardInsetsTracker owner;

  public final int height;

  /** Notify the keyboard listener that screen is now resized for the keyboard */
  @Override public void run() {
    // Read when the runnable runs, so a listener replaced after posting is the one notified.
    KeyboardInsetsTracker.KeyboardListener listener = owner.listener;
    if (Objects.nonNull(listener)) {
      listener.onKeyboardShown(height);
    }
  }

  public ShowKeyboardRunnable(KeyboardInsetsTracker owner, int height) {
    this.owner = owner;
    this.height = height;
  }
}

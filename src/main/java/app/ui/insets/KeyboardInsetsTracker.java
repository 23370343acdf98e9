package app.ui.insets;

import android.view.View;

/**
 * Records the bottom inset with no keyboard and resizes the content view when a larger inset shows
 * the keyboard is open.
 */
public final class KeyboardInsetsTracker {

  public interface KeyboardListener {
    /**
     * heightDiff receives the height given to the content view, not the keyboard's own height.
     */
    void onKeyboardShown(final int heightDiff);

    void onKeyboardHidden();
  }

  /**
   * Must be set before insets are applied, since the listener reads it on every pass after the
   * first.
   */
  public View childOfContent;

  /**
   * The first bottom system window inset seen, taken as the inset without a
   * keyboard.
   */
  public int baseInsetBottom;

  /** Whether the keyboard is open or not */
  public boolean keyboardOpen;

  /** The height last applied to the content view */
  public int keyboardHeight;

  /**
   * May be null; the posted runnables then notify nobody.
   */
  public KeyboardListener listener;
}

/*
 * Watches window insets to detect the soft keyboard and resize the content view. The first call
 * stores the bottom inset it sees as the base. Each later call compares the current inset with
 * that base. A larger inset means the keyboard is shown, so the view height becomes the root view
 * height minus the inset. Otherwise the height becomes the full display height. Either way the
 * height is saved on the tracker and a listener callback is posted to the view, so it runs after
 * the current pass.
 */
package app.ui.insets;

import android.content.res.Resources;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {

  public final KeyboardInsetsTracker tracker;

  /**
   * Resizes the content view when the bottom inset grows past the first one
   * seen (keyboard shown) or shrinks back (keyboard hidden).
   */
  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    int insetBottom = insets.getSystemWindowInsetBottom();
    // Zero means no base has been stored yet, so a first inset of zero is stored again on the next
    // call. No resize happens on a call that stores the base.
    if (tracker.baseInsetBottom == 0) {
      tracker.baseInsetBottom = insetBottom;
    } else {
      boolean keyboardOpen = tracker.baseInsetBottom < insetBottom;
      tracker.keyboardOpen = keyboardOpen;
      if (keyboardOpen) {
        View child = tracker.childOfContent;
        if (child == null) {
          Intrinsics.throwUninitializedPropertyAccessException("childOfContent");
        }
        View rootView = child.getRootView();
        // For example, a 2000px root view with an 800px bottom inset gives the content view
        // 1200px.
        int height = rootView.getHeight() - insetBottom;
        child = tracker.childOfContent;
        if (child == null) {
          Intrinsics.throwUninitializedPropertyAccessException("childOfContent");
        }
        child.getLayoutParams().height = height;
        tracker.keyboardHeight = height;
        child = tracker.childOfContent;
        if (child == null) {
          Intrinsics.throwUninitializedPropertyAccessException("childOfContent");
        }
        child.post(new ShowKeyboardRunnable(tracker, height));
      } else {
        View child = tracker.childOfContent;
        if (child == null) {
          Intrinsics.throwUninitializedPropertyAccessException("childOfContent");
        }
        Resources resources = child.getResources();
        int heightPixels = resources.getDisplayMetrics().heightPixels;
        child = tracker.childOfContent;
        if (child == null) {
          Intrinsics.throwUninitializedPropertyAccessException("childOfContent");
        }
        child.getLayoutParams().height = heightPixels;
        tracker.keyboardHeight = heightPixels;
        child = tracker.childOfContent;
        if (child == null) {
          Intrinsics.throwUninitializedPropertyAccessException("childOfContent");
        }
        child.post(new HideKeyboardRunnable(tracker));
      }
    }
    // The insets are returned as received, not consumed.
    return insets;
  }

  public InsetsApplyListener(KeyboardInsetsTracker tracker) {
    this.tracker = tracker;
  }
}

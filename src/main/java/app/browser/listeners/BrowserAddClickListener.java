/*
 * Click handler that asks the activity browser's presenter for its view and scrolls that view's
 * list to the top. It holds only the activity and reads the presenter again on each click.
 */
package app.browser.listeners;

import android.view.View;

import app.activity.browser.view.ActivityBrowserView;
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements {@link View.OnClickListener} to scroll the activity browser back to the top
 */
public final class BrowserAddClickListener implements View.OnClickListener {

    public final ActivityBrowserActivity activity;

    public BrowserAddClickListener(ActivityBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The presenter's view is a late-set property, so a click before it is set throws
        // UninitializedPropertyAccessException naming view, and no scroll happens.
        ActivityBrowserView browserView = activity.getPresenter().view;
        if (browserView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        browserView.scrollToTop();
    }
}

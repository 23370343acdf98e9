/*
 * Runnable that marks the captured view through the shared refresh-tag helper whenever it is run.
 */
package app.extensions;

import android.view.View;

import app.core.view.ViewUtils;

public final class ViewRefreshRunnable implements Runnable {
    public final View view;

    public ViewRefreshRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        ViewUtils.markWithRefreshTag(this.view);
    }
}

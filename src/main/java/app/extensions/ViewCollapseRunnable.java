/*
 * Runnable that hands the captured view to the shared collapse animation helper whenever it runs.
 */
package app.extensions;

import android.view.View;

import app.core.view.ViewUtils;

public final class ViewCollapseRunnable implements Runnable {
    public final View view;

    public ViewCollapseRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        ViewUtils.animateCollapse(this.view);
    }
}

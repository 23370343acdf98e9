/*
 * Runnable that passes the captured view to the shared reset helper whenever it runs.
 */
package app.extensions;

import android.view.View;

import app.core.view.ViewUtils;

public final class ViewResetRunnable implements Runnable {
    public final View view;

    public ViewResetRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        ViewUtils.reset(this.view);
    }
}

/*
 * Shared click listener that ignores every click; one instance serves all views using it.
 */
package app.activity.list.holder;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}

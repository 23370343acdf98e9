/*
 * Click listener that does nothing; one shared instance is enough.
 */
package app.activity.player.listeners;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    public EmptyClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}

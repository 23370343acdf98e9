/*
 * A click listener that does nothing; the shared INSTANCE lets one object serve every view.
 */
package app.training.display;

import android.view.View;

public final class ViewClickIgnorer implements View.OnClickListener {
    public static final ViewClickIgnorer INSTANCE = new ViewClickIgnorer();

    /// implementation of [View.OnClickListener]

    @Override public final void onClick(View view) {}
}

/*
 * Captures the context of the given View once; a null view throws NullPointerException.
 */
package app.di.module;

import android.content.Context;
import android.view.View;

public final class ViewContextModule {
    public final Context context;

    public ViewContextModule(View view) {
        Context viewContext = view.getContext();
        this.context = viewContext;
    }
}

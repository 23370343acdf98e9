/*
 * Forwards each click on a view to a Kotlin one-argument function, passing the clicked view; a
 * null view fails the not-null check before the function runs.
 */
package app.extensions;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final Function1 $listener;

    public ClickListenerAdapter(Function1 function1) {
        this.$listener = function1;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.$listener;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        function1.invoke(view);
    }
}

/*
 * Single-argument click function that checks the clicked view is non-null and otherwise ignores
 * it. It then hands control to the editor activity's static action handler and returns Unit.
 */
package app.editor.listeners;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that passes the click on to the editor activity's action handling
 */
public final class EditorActionClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final ActivityEditorActivity activity;

    public EditorActionClickListener(ActivityEditorActivity activity) {
        // Arity 1 tells the Kotlin lambda base class that this function takes one argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view) {
        // A null view throws here, before any action is handled.
        Intrinsics.checkNotNullParameter(view, "it");
        ActivityEditorActivity.handleEditorAction(activity);
        return Unit.INSTANCE;
    }
}

/*
 * Single-argument click function for the strength editor that checks the clicked view is non-null,
 * then tells the editor's presenter that the complete action was clicked, and returns Unit.
 */
package app.editor.listeners;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.activity.editor.view.StrengthEditorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that notifies the strength editor's presenter that the complete action was clicked
 */
public final class StrengthCompleteClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final StrengthEditorView view;

    public StrengthCompleteClickListener(StrengthEditorView view) {
        // Arity 1 marks this as a one-argument function for the Kotlin lambda base class.
        super(1);
        this.view = view;
    }

    @Override
    public Unit invoke(View clicked) {
        Intrinsics.checkNotNullParameter(clicked, "it");
        StrengthEditorView.getPresenter(view).onCompleteClicked();
        return Unit.INSTANCE;
    }
}

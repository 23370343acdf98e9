package app.editor.listeners;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.activity.editor.view.StrengthEditorView;

import o1.o;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Click handler that notifies the strength editor's presenter that the complete action was clicked
 */
public final class StrengthCompleteClickListener extends j implements l<View, o> {

    /**
     * The strength editor view whose presenter receives the complete click.
     */
    public final StrengthEditorView view;

    public StrengthCompleteClickListener(StrengthEditorView view) {
        super(1);
        this.view = view;
    }

    @Override
    public o invoke(View clicked) {
        i.e(clicked, "it");
        // Forwards every click without checking state; the clicked view is not used.
        StrengthEditorView.getPresenter(view).onCompleteClicked();
        return o.a;
    }
}

/*
 * Trims the strength editor's row views so there are no more child views than sets in its data,
 * removing them from the end.
 */
package app.activity.editor.strength.ui;

import android.widget.LinearLayout;

import activity.editable.ActivityEditableData;

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveExtraRowsRunnable implements Runnable {
    @Override
    public final void run() {
        // Both counts are taken before any removal, and removing index childCount - 1 - i always
        // hits the current last child: with 7 children and 5 sets it removes index 6, then index
        // 5. When there are as many children as sets, or fewer, the loop does not run.
        int childCount = strengthView.getChildCount();
        ActivityEditableData data = strengthView.data;
        // Data that was never set fails here with Kotlin's uninitialized-property exception.
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        int extraRows = childCount - data.getSets().size();
        for (int i = 0; i < extraRows; i++) {
            LinearLayout layout = strengthView;
            layout.removeViewAt(childCount - 1 - i);
        }
    }
    public RemoveExtraRowsRunnable(ActivityEditorStrengthView strengthView) {
        this.strengthView = strengthView;
    }
    public final ActivityEditorStrengthView strengthView;
}

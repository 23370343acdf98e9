/*
 * Creates ZallaFenDialog instances for the shared dialog factory base. The activity field must be
 * assigned first, or createDialog throws UninitializedPropertyAccessException.
 */
package app.progress.tracker.detail.action;

import android.app.Activity;

import velrato.android.common.presentation.progress.detail.view.SyveVioDialogFactory;

import app.unit.picker.ValuePickerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ZallaFenDialogFactory extends SyveVioDialogFactory {
    public Activity activity;

    @Override
    public ValuePickerDialog createDialog() {
        Activity activity = this.activity;
        if (activity != null) {
            return new ZallaFenDialog(activity);
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}

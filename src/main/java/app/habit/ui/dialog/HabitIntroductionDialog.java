/*
 * Shows the habit introduction dialog from the dialog_habit_introduction layout and reports its
 * closing to an OkListener. onViewCreated wires the OK button to a DismissClickListener and passes
 * the habit_dialog root with 90 to applyWidthPercent. Every dismissal, whatever causes it, runs
 * onDismiss and so calls listener.onConfirm. Views are found through _$_findCachedViewById, which
 * caches lookups in viewCache; onDestroyView empties that cache so a recreated view hierarchy is
 * searched afresh.
 */
package app.habit.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;

import java.util.HashMap;

import app.ui.dialog2.ResizableDialogFragment;
import app.ui.dialog3.OkButtonDialog;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;

public final class HabitIntroductionDialog extends ResizableDialogFragment {
    /**
     * Maps a view id to the View found for it; created on the first lookup, so it is null until
     * then.
     */
    public HashMap viewCache;
    public final OkButtonDialog.OkListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_habit_introduction, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) hashMap.clear();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The listener is told before the superclass handles the dismissal, and it receives the
        // current Dialog from getDialog rather than the DialogInterface argument.
        this.listener.onConfirm(getDialog());
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((BrandAwareFlatButton) _$_findCachedViewById(R.id.ok_button)).setOnClickListener(new DismissClickListener(this));
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.habit_dialog);
        // Throws if the inflated layout has no habit_dialog view.
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "habit_dialog");
        applyWidthPercent(constraintLayout, 90, null);
        super.onViewCreated(view, savedInstanceState);
    }

    public HabitIntroductionDialog(OkButtonDialog.OkListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) hashMap.clear();
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) this.viewCache = new HashMap();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            View view = (View) hashMap.get(Integer.valueOf(i));
            if (view != null) return view;
            // Cache miss: search the fragment's root view; before onCreateView returns or once the
            // view is gone, getView is null and the method returns null without caching anything.
            View view2 = getView();
            if (view2 != null) {
                View findViewById = view2.findViewById(i);
                // A null result is stored too, but get then yields null again, so that id is
                // searched again on the next call.
                hashMap.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
        }
        return null;
    }
}

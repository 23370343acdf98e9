/*
 * Click callback that ignores which view was clicked and forwards the click to the listener held
 * by a FlatButtonViewHolder.
 */
package app.schedule.overview.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
    public final FlatButtonDelegate.FlatButtonViewHolder holder;

    public ButtonClickFunction(FlatButtonDelegate.FlatButtonViewHolder flatButtonViewHolder) {
        super(1);
        this.holder = flatButtonViewHolder;
    }

    @Override
    public Unit invoke(View view) {
        // The clicked view is only checked for null; it is not passed on.
        Intrinsics.checkNotNullParameter(view, "it");
        this.holder.listener.onClicked();
        return Unit.INSTANCE;
    }
}

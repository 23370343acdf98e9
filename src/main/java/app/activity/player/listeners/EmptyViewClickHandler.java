/*
 * Function that takes a view and does nothing with it besides rejecting null, then returns Unit;
 * one stateless shared instance serves every caller.
 */
package app.activity.player.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyViewClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public static final EmptyViewClickHandler INSTANCE = new EmptyViewClickHandler();

    public EmptyViewClickHandler() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return Unit.INSTANCE;
    }
}

/*
 * Click callback in Kotlin function form. Invoking it with the clicked view passes its fixed
 * action id to the promotion click listener and returns Unit.
 */
package ui.scaffold;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final int actionId;
    public final BaseContentLayout.PromotionClickListener listener;

    public ActionClickHandler(int actionId, BaseContentLayout baseContentLayout, BaseContentLayout.PromotionClickListener promotionClickListener) {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        this.actionId = actionId;
        this.listener = promotionClickListener;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.listener.onClick(this.actionId);
        return Unit.INSTANCE;
    }
}

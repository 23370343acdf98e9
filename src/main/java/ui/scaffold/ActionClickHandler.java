package ui.scaffold;

import android.view.View;

import o1.o;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Click callback that forwards a fixed action id to a promotion listener; the layout argument is
 * not kept.
 */
public final class ActionClickHandler extends j implements l<View, o> {

    public final int actionId;
    public final BaseContentLayout.PromotionClickListener listener;

    public ActionClickHandler(int actionId, BaseContentLayout baseContentLayout, BaseContentLayout.PromotionClickListener promotionClickListener) {
        super(1);
        this.actionId = actionId;
        this.listener = promotionClickListener;
    }

    @Override
    public o invoke(View view) {
        i.e(view, "it");
        this.listener.onClick(this.actionId);
        return o.a;
    }
}

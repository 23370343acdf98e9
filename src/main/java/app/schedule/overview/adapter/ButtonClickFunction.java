package app.schedule.overview.adapter;

import android.view.View;

import o1.o;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Relays a button tap to the holder's listener.
 */
public final class ButtonClickFunction extends j implements l<View, o> {
    public final FlatButtonDelegate.FlatButtonViewHolder holder;

    public ButtonClickFunction(FlatButtonDelegate.FlatButtonViewHolder flatButtonViewHolder) {
        super(1);
        this.holder = flatButtonViewHolder;
    }

    @Override
    public o invoke(View view) {
        i.e(view, "it");
        this.holder.listener.onClicked();
        return o.a;
    }
}

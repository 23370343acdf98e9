/*
 * Fills a row's updated-at label once onBindViewHolder has scheduled it. It formats the bound
 * item's getIcon timestamp with formatUpdatedAt and writes the result, or clears the label when
 * any step fails. Implementing both Function0 and Runnable lets one object be invoked directly or
 * posted for delayed running.
 */
package app.braredex.listener;

import android.view.View;
import android.widget.TextView;

import app.braredex.listener.ConnectionsAdapter.ConnectionViewHolder;

import app.res.ViewIds;
import app.units.Timestamp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdatedTimeTask
extends Lambda<Unit>
implements Function0<Unit>, Runnable {

    public final ConnectionViewHolder holder;

    @Override
    public Unit invoke() {
        // The item is read from the holder when the task runs, so a holder rebound during the
        // delay shows the newly bound item's time.
        try {
            Timestamp timestamp = ConnectionViewHolder.getItem(this.holder).getIcon();
            Intrinsics.c(timestamp);
            long l = timestamp.getMillis();
            String string = ConnectionViewHolder.formatUpdatedAt(this.holder, l);
            View view = this.holder.itemView;
            Intrinsics.d(view, "itemView");
            TextView textView = (TextView)view.findViewById(ViewIds.connection_updated_at);
            Intrinsics.d(textView, "itemView.connection_updated_at");
            textView.setText(string);
        }
        catch (Exception exception) {
            // Any exception, such as the NullPointerException getItem throws when no item is
            // bound, leaves the label empty rather than stale.
            View view = this.holder.itemView;
            Intrinsics.d(view, "itemView");
            TextView textView = (TextView)view.findViewById(ViewIds.connection_updated_at);
            Intrinsics.d(textView, "itemView.connection_updated_at");
            textView.setText((CharSequence)"");
        }
        return Unit.INSTANCE;
    }

    public UpdatedTimeTask(ConnectionViewHolder connectionViewHolder) {
        super(0);
        this.holder = connectionViewHolder;
    }

    /** Run by ViewUtils.runDelayed: the same step as invoke(). */
    @Override
    public void run() {
        invoke();
    }
}

/*
 * Click handler for one timeline item: it reports that item's ActivityInfo2 to the item's
 * listener, and TimelineItemView.dimForDelay installs it.
 */
package app.activity.timeline;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimelineItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final TimelineItemView $item;

    public TimelineItemClickHandler(TimelineItemView timelineItemView) {
        super(1);
        this.$item = timelineItemView;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The view argument is ignored; the item given at construction decides what is reported.
        this.$item.itemListener.onItemClicked(this.$item.getActivityInfo());
        return Unit.INSTANCE;
    }
}

/*
 * Click callback for the timeline view as a whole: each click is forwarded to the timeline's
 * listener with no arguments.
 */
package app.activity.timeline;

import android.view.View;

import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimelineClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final ActivityPlayerTimelineView $timelineView;

    public TimelineClickListener(ActivityPlayerTimelineView activityPlayerTimelineView) {
        super(1);
        this.$timelineView = activityPlayerTimelineView;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ActivityPlayerTimelineView.Listener listener = this.$timelineView.listener;
        // The listener is a late-set property, so a click before it is assigned throws
        // UninitializedPropertyAccessException rather than being ignored.
        if (listener != null) {
            listener.onClicked();
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }
}

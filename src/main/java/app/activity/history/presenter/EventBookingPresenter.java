/*
 * Holds the state for an activity-history presenter: a definition with its items, an analytics
 * tracker, and a view contract for showing a definition, its graph points and list rows, and for
 * reading a timestamp back.
 */
package app.activity.history.presenter;

import activity.definition.ActivityDefinition;
import app.activity.history.adapter.ListItem;
import app.activity.history.graph.GraphItemBase;
import app.activity.history.model.DefinitionWithItems;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventBookingPresenter extends LifecycleScopeHolder {
    public DefinitionWithItems eventType;
    public AnalyticsTracker analyticsTracker;

    public EventView view;

    public interface EventView {
        void showDefinition(ActivityDefinition activityDefinition);

        void showGraph(ActivityDefinition activityDefinition, List<GraphItemBase> list);

        void showListItems(ActivityDefinition activityDefinition, List<? extends ListItem> list);

        long getTimestamp();
    }

    /**
     * Returns the attached view, or throws Kotlin's uninitialized-property exception naming "view"
     * if none was assigned, so the view must be set before any caller reaches it.
     */
    public final EventView getView() {
        EventView eventView = this.view;
        if (eventView != null) {
            return eventView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}

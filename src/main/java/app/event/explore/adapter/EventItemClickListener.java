/*
 * Handles a tap on one event in the explore card. It logs an explore-item click with content type
 * "class", then opens the schedule filtered to that event's activity. The card's presenter is
 * fetched on each tap and supplies both the analytics tracker and the navigator.
 */
package app.event.explore.adapter;

import app.deeplink.Navigator;
import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.EventParameters;
import activity.definition.ActivityDefinition;
import app.event.explore.presenter.EventExplorePresenter;
import app.schedule.ScheduleEvent;
import app.schedule.overview.model.ScheduleFilterSelection;

import kotlin.jvm.internal.Intrinsics;

public final class EventItemClickListener implements EventExploreAdapter.OnItemClickListener {
    public final EventExploreCard $card;

    public EventItemClickListener(EventExploreCard eventExploreCard) {
        this.$card = eventExploreCard;
    }

    @Override // app.event.explore.adapter.EventExploreAdapter.OnItemClickListener
    public void onItemClick(ScheduleEvent scheduleEvent) {
        Intrinsics.checkNotNullParameter(scheduleEvent, "item");
        EventExplorePresenter presenter = this.$card.getPresenter();
        Intrinsics.checkNotNullParameter(scheduleEvent, "item");
        EventParameters eventParameters = new EventParameters();
        eventParameters.put(AnalyticsParameter.CONTENT_TYPE, "class");
        presenter.analyticsTracker.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, eventParameters);
        // The filter holds exactly one activity id. For example, an event whose definition has
        // remote id 42 opens the schedule showing only activity 42.
        ScheduleFilterSelection scheduleFilterSelection = new ScheduleFilterSelection(null);
        ActivityDefinition activityDefinition = scheduleEvent.getActivityDefinition();
        // An event without an activity definition throws a NullPointerException here, after the
        // analytics click has already been sent.
        Intrinsics.checkNotNull(activityDefinition);
        scheduleFilterSelection.setActivityIds(CollectionsKt.listOf(activityDefinition.getRemoteId()));
        Navigator navigator = presenter.navigator;
        if (navigator != null) {
            // Mask 2 leaves the second argument at its default, so only the filter is passed on.
            Navigator.openSchedule$default(navigator, scheduleFilterSelection, null, 2);
        } else {
            // An unset navigator raises an uninitialized-property exception naming "navigator".
            // The throw after it is never reached and only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }
}

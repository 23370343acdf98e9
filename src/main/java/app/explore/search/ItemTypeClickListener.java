/*
 * Handles a click on a header's type action by fetching the search presenter from the activity. It
 * records an analytics event for every type except RECENT, then opens the screen that lists more
 * content of that type. Every screen except the schedule receives the current search query from
 * the presenter's view. Presenter fields are read directly, and an unset navigator, view or
 * analytics tracker throws UninitializedPropertyAccessException.
 */
package app.explore.search;

import app.deeplink.Navigator;
import activity.editable.FlowConfig;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.explore.search.model.ExploreSearchItem;
import app.explore.search.presenter.ExploreSearchPresenter;
import app.units.Timestamp;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ItemTypeClickListener implements HeaderViewHolder.HeaderClickListener {
    public final ExploreSearchActivity activity;

    public ItemTypeClickListener(ExploreSearchActivity exploreSearchActivity) {
        this.activity = exploreSearchActivity;
    }

    @Override
    public void onTypeClick(ExploreSearchItem.ItemType itemType) {
        Intrinsics.checkNotNullParameter(itemType, "type");
        ExploreSearchPresenter presenter = this.activity.getPresenter();
        // A null presenter ends the click with a NullPointerException from throw null.
        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(itemType, "type");
        // RECENT headers are never tracked; every other type sends its technical value as the
        // content type, so WORKOUT is tracked as "workout".
        if (itemType != ExploreSearchItem.ItemType.RECENT) {
            EventParameters parameters = new EventParameters();
            parameters.put(AnalyticsParameter.CONTENT_TYPE, itemType.getTechnicalValue());
            AnalyticsTracker analyticsInteractor = presenter.analyticsInteractor;
            if (analyticsInteractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                throw null;
            }
            analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, parameters);
        }
        // Dispatch follows the declaration order of ExploreSearchItem.ItemType: 1 CLASS, 2 VIDEO,
        // 3 ACTIVITY, 4 WORKOUT, 5 CHALLENGE. Ordinal 0, RECENT, matches no branch, so the click
        // does nothing further. Reordering that enum changes which screen each header opens.
        int ordinal = itemType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            Navigator navigator = presenter.navigator;
                            if (navigator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                                throw null;
                            }
                            ExploreSearchPresenter.View view = presenter.view;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                            // Ordinal 5, a challenge header, opens the challenge overview with the
                            // current query.
                            navigator.openChallengeOverview(view.getSearchQuery());
                        }
                    } else {
                        Navigator navigator = presenter.navigator;
                        if (navigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        // The workout overview is opened with the current moment, taken here,
                        // together with the query.
                        Timestamp timestamp = Timestamp.Companion.now();
                        ExploreSearchPresenter.View view = presenter.view;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                        navigator.openWorkoutOverview(timestamp, view.getSearchQuery());
                    }
                } else {
                    Timestamp timestamp = Timestamp.Companion.now();
                    Intrinsics.checkNotNullParameter(timestamp, "timestamp");
                    // The activity browser gets a fixed flow configuration stamped with the
                    // current time and an empty list, and the current query is passed alongside
                    // it.
                    FlowConfig flowConfig = new FlowConfig(false, 0, true, true, false, true, false, timestamp, java.util.Collections.emptyList());
                    Navigator navigator = presenter.navigator;
                    if (navigator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                    ExploreSearchPresenter.View view = presenter.view;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    navigator.openActivityBrowser(flowConfig, view.getSearchQuery());
                }
            } else {
                Navigator navigator = presenter.navigator;
                if (navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                ExploreSearchPresenter.View view = presenter.view;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // Ordinal 2, a video header, opens video on demand with the query.
                navigator.openVideoOnDemand(view.getSearchQuery());
            }
        } else {
            Navigator navigator = presenter.navigator;
            if (navigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
            // Ordinal 1, a class header, opens the schedule; unlike the other branches, no search
            // query is passed.
            Navigator.openSchedule$default(navigator, null, null, 3);
        }
    }
}

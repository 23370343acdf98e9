/*
 * Applies the options picked in a filter bottom sheet to one schedule filter category. It tracks
 * an apply event and keeps only the ids of the selected items. It writes them into the selection
 * slot chosen by the filter type's ordinal, then saves all four id lists for the user's club when
 * the filter interactor is not dirty. Finally it refreshes the presenter's filter state and
 * reloads the schedule as the club's feature flags decide.
 */
package app.schedule.filter;

import app.analytics.AnalyticsEvent;
import app.club.mapper.ClubFeatureFlags;
import app.filter.options.BottomSheetFilterOptionItem;
import app.schedule.overview.model.ScheduleFilterInteractor;
import app.schedule.overview.model.ScheduleFilterPrefs;
import app.schedule.overview.model.ScheduleFilterSelection;
import app.schedule.overview.model.ScheduleInteractor;
import app.userprofile.UserProfileManager;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ApplyScheduleFilterFunction extends Lambda<Unit> implements Function1<List<? extends BottomSheetFilterOptionItem>, Unit> {
    /**
     * The category this instance writes to is fixed at construction, so each category needs its
     * own instance.
     */
    public final ScheduleFilterInteractor.FilterType filterType;
    public final SchedulePresenter owner;

    public ApplyScheduleFilterFunction(SchedulePresenter schedulePresenter, ScheduleFilterInteractor.FilterType filterType) {
        super(1);
        this.owner = schedulePresenter;
        this.filterType = filterType;
    }

    @Override
    public Unit invoke(List<? extends BottomSheetFilterOptionItem> items) {
        Intrinsics.checkNotNullParameter(items, "it");
        // The analytics event is tracked before any of the presenter's dependencies are checked,
        // so it is logged even when a later step throws.
        this.owner.trackFilterSelection(this.filterType, AnalyticsEvent.ACTION_FILTER_APPLY);
        ScheduleInteractor interactor = this.owner.interactor;
        if (interactor != null) {
            ScheduleFilterInteractor.FilterType filterType = this.filterType;
            Intrinsics.checkNotNullParameter(filterType, "filterType");
            Intrinsics.checkNotNullParameter(items, "items");
            ScheduleFilterInteractor scheduleFilterInteractor = interactor.filterInteractor;
            if (scheduleFilterInteractor != null) {
                Intrinsics.checkNotNullParameter(filterType, "filterType");
                Intrinsics.checkNotNullParameter(items, "items");
                ArrayList selectedItems = new ArrayList();
                // Keeps only items flagged isSelected. An empty list, or one with nothing
                // selected, sets that category to an empty id list.
                for (Object obj : items) {
                    if (((BottomSheetFilterOptionItem) obj).isSelected) {
                        selectedItems.add(obj);
                    }
                }
                // Example: items with uniqueIds 5 (selected), 7 (unselected) and 9 (selected)
                // yield [5, 9].
                ArrayList selectedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                Iterator it = selectedItems.iterator();
                while (it.hasNext()) {
                    selectedIds.add(Long.valueOf(((BottomSheetFilterOptionItem) it.next()).uniqueId));
                }
                // Ordinals 0 to 3 map to event types, activities, instructors and locations. Any
                // other ordinal updates no slot, but the save and reload below still run.
                int ordinal = filterType.ordinal();
                if (ordinal == 0) {
                    scheduleFilterInteractor.getFilterSelection().setEventTypeIds(selectedIds);
                } else if (ordinal == 1) {
                    scheduleFilterInteractor.getFilterSelection().setActivityIds(selectedIds);
                } else if (ordinal == 2) {
                    scheduleFilterInteractor.getFilterSelection().setInstructorIds(selectedIds);
                } else if (ordinal == 3) {
                    scheduleFilterInteractor.getFilterSelection().setLocationIds(selectedIds);
                }
                // Persistence happens only when getDirty() is false. All four lists are saved, not
                // just the changed one, each under its own key for the current club id.
                if (!scheduleFilterInteractor.getDirty()) {
                    ScheduleFilterPrefs scheduleFilterPrefs = scheduleFilterInteractor.scheduleFilterPrefsInteractor;
                    if (scheduleFilterPrefs != null) {
                        UserProfileManager userProfileManager = scheduleFilterInteractor.userDetails;
                        if (userProfileManager != null) {
                            long clubId = userProfileManager.getClubId();
                            ScheduleFilterSelection scheduleFilterSelection = scheduleFilterInteractor.getFilterSelection();
                            Intrinsics.checkNotNullParameter(scheduleFilterSelection, "filter");
                            scheduleFilterPrefs.saveFilterIds(clubId, "event_types", scheduleFilterSelection.getEventTypeIds());
                            scheduleFilterPrefs.saveFilterIds(clubId, "activity_ids", scheduleFilterSelection.getActivityIds());
                            scheduleFilterPrefs.saveFilterIds(clubId, "instructor_member_ids", scheduleFilterSelection.getInstructorIds());
                            scheduleFilterPrefs.saveFilterIds(clubId, "location_ids", scheduleFilterSelection.getLocationIds());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("scheduleFilterPrefsInteractor");
                        throw null;
                    }
                }
                // The filter state is refreshed after the selection is updated, so it reflects the
                // new ids.
                this.owner.refreshFilterState();
                SchedulePresenter schedulePresenter = this.owner;
                ClubFeatureFlags clubFeatureFlags = schedulePresenter.clubFeatures;
                if (clubFeatureFlags != null) {
                    // With day view enabled, the view's showFilterDialog is called; otherwise the
                    // week view items are reloaded.
                    if (clubFeatureFlags.isScheduleDayViewEnabled()) {
                        this.owner.view.showFilterDialog();
                    } else {
                        this.owner.loadWeekViewItems();
                    }
                    return Unit.INSTANCE;
                }
                // Reached when clubFeatures was never set, after the selection and preferences
                // have already been changed.
                Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("filterInteractor");
            throw null;
        }
        // A null interactor raises a NullPointerException, after the analytics event was already
        // tracked.
        throw null;
    }
}

/*
 * Applies the category choices from a filter bottom sheet. It passes the list to the presenter's
 * clearSelections, copies the selected entries into the filter's categories, keeps the whole list
 * as categoryOptions, reloads the data and records a category filter-apply event.
 */
package app.vod.overview.filter;

import app.analytics.AnalyticsEvent;
import app.filter.options.BottomSheetFilterOptionItem;
import app.vod.options.VideoFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryFilterHandler extends Lambda<Unit> implements Function1<List<? extends BottomSheetFilterOptionItem>, Unit> {
    public final VideoOnDemandOverviewPresenter viewModel;

    public CategoryFilterHandler(VideoOnDemandOverviewPresenter videoOnDemandOverviewPresenter) {
        super(1);
        this.viewModel = videoOnDemandOverviewPresenter;
    }

    @Override
    public Unit invoke(List<? extends BottomSheetFilterOptionItem> list) {
        List<BottomSheetFilterOptionItem> list2 = (List<BottomSheetFilterOptionItem>) list;
        Intrinsics.e(list2, "it");
        VideoOnDemandOverviewPresenter videoOnDemandOverviewPresenter = this.viewModel;
        // clearSelections runs before the selected items are gathered, so the gathered set
        // reflects the list as it stands after that call.
        videoOnDemandOverviewPresenter.clearSelections(list2);
        VideoFilter filter = videoOnDemandOverviewPresenter.filter;
        ArrayList<BottomSheetFilterOptionItem> selectedItems = new ArrayList<>();
        Iterator<? extends BottomSheetFilterOptionItem> iterator = list2.iterator();
        // List order is kept: with A and C selected out of A, B and C, categories becomes [A, C];
        // with no selection it becomes an empty list, not null.
        while (iterator.hasNext()) {
            BottomSheetFilterOptionItem item = iterator.next();
            if (item.isSelected) {
                selectedItems.add(item);
            }
        }
        filter.categories = selectedItems;
        // The full list, unselected entries included, is stored on the presenter next to the
        // filter.
        videoOnDemandOverviewPresenter.categoryOptions = list2;
        // The reload comes after the filter update, so it uses the new categories; tracking runs
        // last.
        videoOnDemandOverviewPresenter.reloadData();
        videoOnDemandOverviewPresenter.trackFilter("category", AnalyticsEvent.ACTION_FILTER_APPLY);
        return Unit.INSTANCE;
    }
}

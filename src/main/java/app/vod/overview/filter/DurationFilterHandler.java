/*
 * Applies a single-choice duration selection from a bottom sheet. It finds the position of the
 * first selected option and repeats that position on the presenter's own durationOptions, where
 * the chosen option is selected and written to the filter. It then reloads and records a duration
 * filter-apply event. Position 0 counts as no choice.
 */
package app.vod.overview.filter;

import app.analytics.AnalyticsEvent;
import app.filter.options.BottomSheetFilterOption;
import app.filter.options.BottomSheetFilterOptionItem;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationFilterHandler extends Lambda<Unit> implements Function1<List<? extends BottomSheetFilterOptionItem>, Unit> {
    public final VideoOnDemandOverviewPresenter viewModel;

    public DurationFilterHandler(VideoOnDemandOverviewPresenter videoOnDemandOverviewPresenter) {
        super(1);
        this.viewModel = videoOnDemandOverviewPresenter;
    }

    @Override
    public Unit invoke(List<? extends BottomSheetFilterOptionItem> list) {
        List<? extends BottomSheetFilterOptionItem> list2 = list;
        Intrinsics.e(list2, "it");
        VideoOnDemandOverviewPresenter videoOnDemandOverviewPresenter = this.viewModel;
        // index of the first selected option, or -1 when none is selected
        Iterator<? extends BottomSheetFilterOptionItem> iterator = list2.iterator();
        int selectedIndex = 0;
        // With [off, on, on] the loop stops at 1, so later selections are ignored.
        while (true) {
            if (!iterator.hasNext()) {
                selectedIndex = -1;
                break;
            }
            if (iterator.next().isSelected) {
                break;
            }
            selectedIndex++;
        }
        // No selection (-1) is turned into 0, so it is handled the same as picking the first
        // option.
        int max = Math.max(0, selectedIndex);
        // Positions from the incoming list are applied to durationOptions, so both lists must be
        // in the same order, and durationOptions must be set before the sheet reports back.
        Iterable<?> durationOptions = videoOnDemandOverviewPresenter.durationOptions;
        if (durationOptions == null) {
            Intrinsics.m("durationOptions");
            throw null;
        }
        int i = 0;
        for (Object option : durationOptions) {
            int i2 = i + 1;
            // Guards the running index against int overflow, which would take more than
            // Integer.MAX_VALUE options.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BottomSheetFilterOption bottomSheetFilterOption = (BottomSheetFilterOption) option;
            if (max == i) {
                // Index 0 acts as the reset entry: it stays unselected and the filter slot is
                // cleared, while any other index marks its option selected and stores it in the
                // filter.
                if (max == 0) {
                    bottomSheetFilterOption.isSelected = false;
                    videoOnDemandOverviewPresenter.filter.instructor = null;
                } else {
                    bottomSheetFilterOption.isSelected = true;
                    videoOnDemandOverviewPresenter.filter.instructor = bottomSheetFilterOption;
                }
            } else {
                // Every other option is deselected, so at most one option stays selected
                // afterwards.
                bottomSheetFilterOption.isSelected = false;
            }
            i = i2;
        }
        videoOnDemandOverviewPresenter.reloadData();
        videoOnDemandOverviewPresenter.trackFilter("duration", AnalyticsEvent.ACTION_FILTER_APPLY);
        return Unit.INSTANCE;
    }
}

/*
 * Configures a workout header's view pager and circle page indicator on the UI thread, after
 * WorkoutHeaderDelegate has filled the holder's tabAdapter and posted this runnable to the item
 * view. It reads the holder's tabAdapter and colors, and throws if either is still null. It then
 * attaches the adapter, paints the indicator with the primary color, binds the indicator to the
 * pager and selects the first page.
 */
package app.workout.detail.header;

import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import velrato.android.common.presentation.widget.resizableviewpager.ResizableViewPager;
import velrato.android.virtuagym.pro.pft.R;

import app.common.domain.branding.HasColor;
import app.core.common.ui.widget.pager.EntryPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets up the header's view pager and its page indicator once posted to the item view.
 */
public final class PagerSetupRunnable implements Runnable {
    public PagerSetupRunnable(WorkoutHeaderDelegate.HeaderViewHolder viewHolder) {
        holder = viewHolder;
    }

    /**
     * Source of the item view, the page adapter and the color used by run.
     */
    public final WorkoutHeaderDelegate.HeaderViewHolder holder;
    @Override
    public final void run() {
        ResizableViewPager viewpager = holder.itemView.findViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(viewpager, "itemView.view_pager");
        // With state saving off, the view hierarchy won't restore an old page position into this
        // pager; the page is set explicitly at the end of run instead.
        viewpager.setSaveEnabled(false);
        ViewPager viewPager1 = holder.itemView.findViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(viewPager1, "itemView.view_pager");
        EntryPagerAdapter tabAdapter = holder.tabAdapter;
        // bindViewHolder assigns tabAdapter before posting, so this path is normally not taken; if
        // it is, the exception names the missing property.
        if (tabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
            throw null;
        }
        viewPager1.setAdapter(tabAdapter);

        CirclePageIndicator indicator = holder.itemView.findViewById(R.id.indicator);
        Intrinsics.checkNotNullExpressionValue(indicator, "itemView.indicator");
        HasColor hasColor = holder.colors;
        // colors is set in the HeaderViewHolder constructor; the exception here reports it under
        // the name primaryColor.
        if (hasColor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryColor");
            throw null;
        }
        indicator.setFillColor(hasColor.getColor());

        CirclePageIndicator indicator1 = holder.itemView.findViewById(R.id.indicator);
        Intrinsics.checkNotNullExpressionValue(indicator1, "itemView.indicator");
        HasColor hasColor1 = holder.colors;
        if (hasColor1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryColor");
            throw null;
        }
        indicator1.setStrokeColor(hasColor1.getColor());

        CirclePageIndicator indicator2 = holder.itemView.findViewById(R.id.indicator);
        ResizableViewPager viewPager2 = holder.itemView.findViewById(R.id.view_pager);
        // Binding comes after setAdapter because the indicator reads its page count from the
        // pager's adapter.
        indicator2.setViewPager(viewPager2);

        CirclePageIndicator indicator3 = holder.itemView.findViewById(R.id.indicator);
        // Page 0 is the details page, which bindViewHolder adds first.
        indicator3.setCurrentItem(0);
    }
}

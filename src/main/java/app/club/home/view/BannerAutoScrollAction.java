/*
 * Timer callback that advances the banner pager in a banners view holder by one page per tick and
 * wraps back to the first page; the tick value itself is not read.
 */
package app.club.home.view;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.res.ViewIds;

public final class BannerAutoScrollAction extends Lambda<kotlin.Unit> implements Function1<Long, Unit> {
    public final ClubBannersDelegate.BannersViewHolder holder;

    public BannerAutoScrollAction(ClubBannersDelegate.BannersViewHolder bannersViewHolder) {
        super(1);
        holder = bannersViewHolder;
    }

    @Override
    public Unit invoke(Long tick) {
        // Move to the next banner, starting over after the last one.
        ClubBannersDelegate.BannersViewHolder bannersViewHolder = holder;
        // pageCount is the page last shown and currentPage acts as the highest index: starting at
        // 0 with currentPage 3, ticks give 1, 2, 3, then 0 again.
        int page = bannersViewHolder.pageCount;
        if (page < bannersViewHolder.currentPage) {
            page++;
            bannersViewHolder.pageCount = page;
        } else {
            bannersViewHolder.pageCount = 0;
        }
        int nextPage = bannersViewHolder.pageCount;
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // The pager is looked up on the holder's view on every tick rather than kept in a field.
        ViewPager viewPager = (ViewPager) view.findViewById(ViewIds.banners_pager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "itemView.banners_pager");
        viewPager.setCurrentItem(nextPage);
        return Unit.INSTANCE;
    }
}

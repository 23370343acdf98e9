/*
 * Sets the top padding of the list and of the scroll view so their content starts under the cover
 * image, less the card spacing. It reads measured sizes, so it gives a useful result only after
 * layout. It looks up each view by id every time it runs.
 */
package g.a.b.a.f.ratio;

import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.res.ViewIds;

import o1.v.c.Intrinsics;

public final class ListPaddingAdjuster implements Runnable {
    public final HeaderImageActivity fragment;

    public ListPaddingAdjuster(HeaderImageActivity headerImageActivity) {
        this.fragment = headerImageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageView imageView = (ImageView) this.fragment.findViewById(ViewIds.cover_image);
        Intrinsics.d(imageView, "cover_image");
        float measuredHeight = (float) imageView.getMeasuredHeight();
        RecyclerView recyclerView = (RecyclerView) this.fragment.findViewById(ViewIds.list);
        Intrinsics.d(recyclerView, "list");
        // Example: a cover measured at 600 px, a list placed at y 100 and spacing of 16 px give
        // 600 - 100 - 16 = 484 px; the float is truncated to an int.
        float y = measuredHeight - recyclerView.getY();
        HeaderImageActivity headerImageActivity = this.fragment;
        float dimensionPixelSize = (float) headerImageActivity.getResources().getDimensionPixelSize(R.dimen.workout_card_spacing);
        float f = y - dimensionPixelSize;
        RecyclerView recyclerView2 = (RecyclerView) this.fragment.findViewById(ViewIds.list);
        Intrinsics.d(recyclerView2, "list");
        int i = (int) f;
        recyclerView2.setPadding(recyclerView2.getPaddingLeft(), i, recyclerView2.getPaddingRight(), recyclerView2.getPaddingBottom());
        NestedScrollView nestedScrollView = (NestedScrollView) this.fragment.findViewById(ViewIds.scroll_view);
        Intrinsics.d(nestedScrollView, "scroll_view");
        // The scroll view gets the same top offset so both containers line up.
        nestedScrollView.setPadding(nestedScrollView.getPaddingLeft(), i, nestedScrollView.getPaddingRight(), nestedScrollView.getPaddingBottom());
    }
}

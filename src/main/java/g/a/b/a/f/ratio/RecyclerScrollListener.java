/*
 * Forwards each vertical scroll step of the list (the dy argument) to
 * HeaderImageActivity.updateTitleAlpha and ignores horizontal movement.
 */
package g.a.b.a.f.ratio;

import androidx.recyclerview.widget.RecyclerView;

import o1.v.c.Intrinsics;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final HeaderImageActivity fragment;

    public RecyclerScrollListener(HeaderImageActivity headerImageActivity) {
        this.fragment = headerImageActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.e(recyclerView, "recyclerView");
        HeaderImageActivity.updateTitleAlpha(this.fragment, i2);
    }
}

/*
 * Turns a scroll change into a vertical delta, new minus old scroll Y, and passes it to
 * updateTitleAlpha, matching the per-step dy used by RecyclerScrollListener. A move from 250 to
 * 230 passes -20.
 */
package g.a.b.a.f.ratio;

import androidx.core.widget.NestedScrollView;

public final class ScrollOffsetListener implements NestedScrollView.OnScrollChangeListener {
    public final HeaderImageActivity fragment;

    public ScrollOffsetListener(HeaderImageActivity headerImageActivity) {
        this.fragment = headerImageActivity;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        HeaderImageActivity.updateTitleAlpha(this.fragment, i2 - i4);
    }
}

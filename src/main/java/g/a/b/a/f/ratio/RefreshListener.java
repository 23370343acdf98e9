/*
 * Makes a swipe-to-refresh gesture call the activity's onLayoutReady directly; no other work is
 * done here.
 */
package g.a.b.a.f.ratio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HeaderImageActivity fragment;

    public RefreshListener(HeaderImageActivity headerImageActivity) {
        this.fragment = headerImageActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.fragment.onLayoutReady();
    }
}

/*
 * One-shot pre-draw listener. On its first pre-draw pass it unregisters itself from the view's
 * ViewTreeObserver, then casts the adapter's first item to CommunityScreen and calls onLayoutReady
 * on it. A null adapter or a null first item is skipped. It always returns true, so the current
 * drawing pass goes ahead.
 */
package app.home.overview;

import android.view.View;
import android.view.ViewTreeObserver;

import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;

import app.navigation.community.CommunityScreen;

import o1.v.c.Intrinsics;

public final class HomeItemPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final HomeActivity activity;
    public final View view;

    public HomeItemPreDrawListener(HomeActivity homeActivity, View view) {
        this.activity = homeActivity;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        HomeActivity.HomeAdapter homeAdapter = this.activity.homeAdapter;
        if (homeAdapter != null) {
            if (homeAdapter != null) {
                CommunityScreen communityScreen = (CommunityScreen) homeAdapter.getItem(0);
                if (communityScreen != null) {
                    communityScreen.onLayoutReady();
                }
            } else {
                Intrinsics.m("homeAdapter");
                throw null;
            }
        }
        return true;
    }
}

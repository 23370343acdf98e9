/*
 * Opens the post composer when a CommunityItemDelegate row's control is clicked, using the
 * navigator of the holder's SpinnerPresenter. The presenter and its navigator are both read at
 * click time, and each throws UninitializedPropertyAccessException if it was never set.
 */
package app.community.groups.adapter.spinner;

import app.deeplink.Navigator;
import android.view.View;

import app.community.groups.adapter.presenter.SpinnerPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {

    public final CommunityItemDelegate.CommunityViewHolder viewHolder;

    @Override
    public final void onClick(View it) {
        SpinnerPresenter presenter = this.viewHolder.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        Navigator navigator = presenter.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }

        navigator.openComposePost();
    }

    public NavigateClickListener(CommunityItemDelegate.CommunityViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}

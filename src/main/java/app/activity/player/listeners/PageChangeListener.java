/*
 * ViewPager2 callback that makes the fragment of the newly selected page reload its editable data.
 */
package app.activity.player.listeners;

import androidx.viewpager2.widget.ViewPager2;

import activity.player.presenter.coroutine.ActivityDetailPresenter;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ActivityPlayerActivity activity;

    public PageChangeListener(ActivityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        ActivityPlayerPageFragment currentFragment = this.activity.getPlayerFragment();
        // Before a player fragment exists nothing happens, but a fragment whose presenter was
        // never set makes the call throw.
        if (currentFragment != null) {
            ActivityDetailPresenter presenter = currentFragment.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            presenter.loadEditableData();
        }
    }
}

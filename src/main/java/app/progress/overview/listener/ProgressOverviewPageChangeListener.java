/*
 * Keeps the progress overview presenter in step with the activity's ViewPager. When a page is
 * selected, it records whether the body composition page is showing, tells the view which tab to
 * show and then reports the screen to analytics. Scroll callbacks are ignored. The presenter is
 * read from the activity at each selection, so it must be assigned before the first page change,
 * or UninitializedPropertyAccessException is thrown.
 */
package app.progress.overview.listener;

import androidx.viewpager.widget.ViewPager;

import app.progress.overview.presenter.ProgressOverviewPresenter;

import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressOverviewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ProgressOverviewActivity activity;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    public ProgressOverviewPageChangeListener(ProgressOverviewActivity progressOverviewActivity) {
        this.activity = progressOverviewActivity;
    }

    @Override
    public void onPageSelected(int i) {
        ProgressOverviewPresenter presenter = this.activity.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        boolean isBodyComposition;
        // Only page index 1 means body composition; 0 and any other index give the overview tab,
        // so index 2, for example, shows the overview.
        if (i == 1) {
            isBodyComposition = true;
        } else {
            isBodyComposition = false;
        }
        // The flag is stored before trackSelectedTab runs, because that method reads it to pick
        // the analytics screen.
        presenter.isBodyComposition = isBodyComposition;
        if (presenter.isBodyComposition) {
            ProgressOverviewPresenter.ProgressOverviewView view = presenter.view;
            if (view != null) {
                view.showBodyCompositionTab();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            ProgressOverviewPresenter.ProgressOverviewView view2 = presenter.view;
            if (view2 != null) {
                view2.showOverviewTab();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }
        presenter.trackSelectedTab();
    }
}

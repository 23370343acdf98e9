/*
 * Keeps the onboarding step indicator in line with the pager by making each selected page's
 * position the indicator's progress.
 */
package app.onboarding.intake.view;

import androidx.viewpager2.widget.ViewPager2;

import app.res.ViewIds;
import velrato.android.virtuagym.presentation.widget.progressindicator.BrandAwareStepsProgressIndicator;

public final class StepPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final OnboardingActivity activity;

    public StepPageChangeCallback(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        OnboardingActivity onboardingActivity = this.activity;
        BrandAwareStepsProgressIndicator brandAwareStepsProgressIndicator = (BrandAwareStepsProgressIndicator) onboardingActivity._$_findCachedViewById(ViewIds.progress);
        // ViewPager2 reports positions starting at zero, so selecting the third page sets progress
        // 2.
        brandAwareStepsProgressIndicator.setProgress(position);
    }
}

package app.onboarding.intake.view

import app.body.input.HeightFragment
import app.coach.selector.view.IntakeCoachFragment
import app.googlefit.view.GoogleFitFragment
import app.bread.crumb.BreadCrumbFragment
import app.goal.select.listener.GoalIntakeFragment
import app.intake.birthday.IntakeBirthdayFragment
import app.intake.gender.IntakeGenderFragment
import app.onboarding.intake.level.IntakeLevelFragment
import app.onboarding.intake.name.IntakeNameFragment
import app.onboarding.weight.WeightIntakeFragment

/**
 * The member's onboarding: [OnboardingActivity] (not registered itself) with its steps, one page each, in order.
 * No file opens it; the last step's close starts the final loading. The coach comes after the
 * gender (the coach selector falls back on it), Google Fit before the height and weight (it fills them in).
 */
class IntakeOnboardingActivity : OnboardingActivity() {

    override fun getFragmentClasses(): List<Class<out BreadCrumbFragment>> = STEPS

    companion object {
        @JvmField
        val STEPS: List<Class<out BreadCrumbFragment>> = listOf(
            IntakeNameFragment::class.java,
            IntakeGenderFragment::class.java,
            IntakeCoachFragment::class.java,
            IntakeBirthdayFragment::class.java,
            IntakeLevelFragment::class.java,
            GoogleFitFragment::class.java,
            HeightFragment::class.java,
            WeightIntakeFragment::class.java,
            GoalIntakeFragment::class.java,
        )
    }
}

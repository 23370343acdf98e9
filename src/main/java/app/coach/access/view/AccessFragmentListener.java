/*
 * Connects the access fragment's login and register callbacks to the coaching access presenter
 * held by CoachingAccessActivity. Login goes straight to the presenter's login. Register does not
 * call the presenter's own logic; it opens coach onboarding through the presenter's navigator and
 * passes along the typed email and password. State changes are accepted, but nothing happens after
 * the null check. Each path reads the presenter, navigator or activity when the callback fires and
 * throws if that property is not yet set, so the activity must have its presenter ready before the
 * fragment can fire these callbacks.
 */
package app.coach.access.view;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;

import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;
import velrato.android.virtuagym.pro.pft.R;

import app.coach.onboarding.CoachOnboardingActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Listener to handle interaction between the {@link CoachingAccessPresenter} and the AccessFragment.
 */
public final class AccessFragmentListener implements AccessFragment.Listener {

    /**
     * The activity that owns the presenter; the presenter is read from it on every callback
     * instead of being cached, so a later assignment is picked up.
     */
    public final CoachingAccessActivity presenterHolder;

    public AccessFragmentListener(CoachingAccessActivity presenterHolder) {
        this.presenterHolder = presenterHolder;
    }

    @Override
    public void onLogin(@NotNull String email, @NotNull String password) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        CoachingAccessPresenter presenter = presenterHolder.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter.login(email, password);
    }

    @Override
    public void onRegister(@NotNull String email, @NotNull String password) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        CoachingAccessPresenter presenter = presenterHolder.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Navigator navigator = presenter.navigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
        }
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        CoachOnboardingActivity.Companion companion = CoachOnboardingActivity.Companion;
        Activity activity = navigator.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        Intrinsics.checkParameterIsNotNull(activity, "context");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
        // The onboarding screen receives the credentials under the extra keys coach_email and
        // coach_password, and the receiving activity has to read those same keys.
        Intent coachOnboarding = new Intent(activity, CoachOnboardingActivity.class);
        coachOnboarding.putExtra("coach_email", email)
        .putExtra("coach_password", password);
        navigator.startActivity(coachOnboarding);
        // The activity is read again after onboarding starts, so the fade transition is applied to
        // the host that made the launch; overridePendingTransition affects only the transition
        // just requested.
        activity = navigator.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void onStateChanged(@NotNull AccessFragment.State currentState) {
        Intrinsics.checkParameterIsNotNull(currentState, "currentState");
    }

}

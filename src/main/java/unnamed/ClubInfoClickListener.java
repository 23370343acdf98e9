/*
 * Routes clicks on the coach signup focus screen to its presenter, according to a mode set at
 * construction. Mode 0 shows a save confirmation and mode 1 opens the birthday picker. Mode 2
 * marks the birthday as changed and removes a specialization built from the stored club currency
 * sign. Modes 0 and 2 need the presenter's view to be set, or they throw an uninitialized-property
 * exception.
 */
package unnamed;

import app.base2.BaseApplication;

import android.view.View;

import app.welrinex.model.WelriNexProduct;
import app.coach.profile.presenter.WelriNexPresenter;
import app.coach.signup.focus.CoachSignupFocusActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClubInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            WelriNexPresenter.View profileView = ((CoachSignupFocusActivity) this.target).getPresenter().view;
            if (profileView != null) {
                profileView.showSaveSuccess();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else if (i == 1) {
            ((CoachSignupFocusActivity) this.target).getPresenter().openBirthdayPicker();
        } else if (i == 2) {
            WelriNexPresenter presenter = ((CoachSignupFocusActivity) this.target).getPresenter();
            // The flag is set before the view is checked, so it stays true even when the view is
            // missing and the branch throws.
            presenter.birthdayChanged = true;
            WelriNexPresenter.View profileView2 = presenter.view;
            if (profileView2 != null) {
                // The product gets an empty first argument, a null second argument, and the sign
                // stored under "primary_club.currency_sign", which is null when that preference
                // was never written.
                profileView2.removeSpecialization(new WelriNexProduct("", null, BaseApplication.appPrefs.prefs.getString("primary_club.currency_sign", null)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else {
            throw null;
        }
    }

    /**
     * mode must be 0, 1 or 2 and target must be a CoachSignupFocusActivity. Both are checked only
     * when a click arrives.
     */
    public ClubInfoClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}

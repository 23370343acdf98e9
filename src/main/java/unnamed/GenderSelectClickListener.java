/*
 * Click handling for the coach registration basic-info form; the target is always cast to
 * RegisterCoachBasicInfoFragment. Modes 0 and 1 record the chosen gender on the presenter and swap
 * which pair of active icon and label is visible. Mode 2 checks first name, last name, email and
 * password against minimum lengths and shows an error for every field that fails. It publishes a
 * registration event only when all four pass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.coach.register.bus.RegisterNewCoachEvent;
import app.core.util.Gender;
import app.register.coach.presenter.RegisterCoachBasicInfoPresenter;
import app.register.coach.view.RegisterCoachBasicInfoFragment;
import app.res.ViewIds;
import o1.v.c.Intrinsics;

public final class GenderSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                RegisterCoachBasicInfoPresenter presenter = ((RegisterCoachBasicInfoFragment) this.target).getPresenter();
                // Choosing male shows both male active views and hides both female ones, so after
                // either gender click only one gender looks active.
                presenter.gender = Gender.MALE;
                RegisterCoachBasicInfoFragment fragment = (RegisterCoachBasicInfoFragment) this.target;
                // Each view is fetched from the fragment's view cache by id and passed to
                // Intrinsics.d with its name before showView or hideView uses it.
                ImageView maleIcon = (ImageView) fragment._$_findCachedViewById(ViewIds.male_icon_active);
                Intrinsics.d(maleIcon, "male_icon_active");
                fragment.showView(maleIcon);
                TextView maleText = (TextView) fragment._$_findCachedViewById(ViewIds.male_text_active);
                Intrinsics.d(maleText, "male_text_active");
                fragment.showView(maleText);
                ImageView femaleIcon = (ImageView) fragment._$_findCachedViewById(ViewIds.female_icon_active);
                Intrinsics.d(femaleIcon, "female_icon_active");
                fragment.hideView(femaleIcon);
                TextView femaleText = (TextView) fragment._$_findCachedViewById(ViewIds.female_text_active);
                Intrinsics.d(femaleText, "female_text_active");
                fragment.hideView(femaleText);
                return;
            }
            case 1: {
                RegisterCoachBasicInfoPresenter presenter = ((RegisterCoachBasicInfoFragment) this.target).getPresenter();
                // Mirror of mode 0: gender becomes FEMALE, the male active views are hidden and
                // the female ones shown.
                presenter.gender = Gender.FEMALE;
                RegisterCoachBasicInfoFragment fragment = (RegisterCoachBasicInfoFragment) this.target;
                ImageView maleIcon = (ImageView) fragment._$_findCachedViewById(ViewIds.male_icon_active);
                Intrinsics.d(maleIcon, "male_icon_active");
                fragment.hideView(maleIcon);
                TextView maleText = (TextView) fragment._$_findCachedViewById(ViewIds.male_text_active);
                Intrinsics.d(maleText, "male_text_active");
                fragment.hideView(maleText);
                ImageView femaleIcon = (ImageView) fragment._$_findCachedViewById(ViewIds.female_icon_active);
                Intrinsics.d(femaleIcon, "female_icon_active");
                fragment.showView(femaleIcon);
                TextView femaleText = (TextView) fragment._$_findCachedViewById(ViewIds.female_text_active);
                Intrinsics.d(femaleText, "female_text_active");
                fragment.showView(femaleText);
                return;
            }
            case 2: {
                RegisterCoachBasicInfoPresenter presenter = ((RegisterCoachBasicInfoFragment) this.target).getPresenter();
                // presenter.view is read again before every use, and each read ends in throw null,
                // a NullPointerException, if the view is not attached.
                RegisterCoachBasicInfoPresenter.BasicInfoView basicInfoView = presenter.view;
                if (basicInfoView == null) {
                    Intrinsics.m("view");
                    throw null;
                }
                // Required lengths passed in: 2 for each name, 1 for email and 7 for password. If
                // the first-name check returns false, showFirstNameTooShort later receives the
                // same 2, so message and rule stay in step.
                boolean firstNameValid = presenter.hasMinimumLength(basicInfoView.getFirstName(), 2);
                basicInfoView = presenter.view;
                if (basicInfoView == null) {
                    Intrinsics.m("view");
                    throw null;
                }
                boolean lastNameValid = presenter.hasMinimumLength(basicInfoView.getLastName(), 2);
                basicInfoView = presenter.view;
                if (basicInfoView == null) {
                    Intrinsics.m("view");
                    throw null;
                }
                boolean emailValid = presenter.hasMinimumLength(basicInfoView.getEmail(), 1);
                basicInfoView = presenter.view;
                if (basicInfoView == null) {
                    Intrinsics.m("view");
                    throw null;
                }
                boolean passwordValid = presenter.hasMinimumLength(basicInfoView.getPassword(), 7);
                // allValid starts true and becomes false only inside the block below, when at
                // least one of the four checks failed.
                boolean allValid = true;
                // All four results are computed before any error is shown. A form with both a
                // short last name and a short password therefore shows both errors in one click
                // instead of stopping at the first.
                if (!firstNameValid || !lastNameValid || !emailValid || !passwordValid) {
                    if (!firstNameValid) {
                        basicInfoView = presenter.view;
                        if (basicInfoView == null) {
                            Intrinsics.m("view");
                            throw null;
                        }
                        basicInfoView.showFirstNameTooShort(2);
                    }
                    if (!lastNameValid) {
                        basicInfoView = presenter.view;
                        if (basicInfoView == null) {
                            Intrinsics.m("view");
                            throw null;
                        }
                        basicInfoView.showLastNameTooShort(2);
                    }
                    if (!emailValid) {
                        basicInfoView = presenter.view;
                        if (basicInfoView == null) {
                            Intrinsics.m("view");
                            throw null;
                        }
                        basicInfoView.showEmailTooShort(1);
                    }
                    if (!passwordValid) {
                        basicInfoView = presenter.view;
                        if (basicInfoView == null) {
                            Intrinsics.m("view");
                            throw null;
                        }
                        // A failed password shows a general invalid message with no length, unlike
                        // the other three fields.
                        basicInfoView.showPasswordInvalid();
                    }
                    allValid = false;
                }
                // Only a fully valid form gets here. The presenter's registerNewCoachBus must be
                // set, or the branch throws a NullPointerException. After that check a null event
                // is published on RegisterNewCoachEvent.subject.
                if (allValid) {
                    if (presenter.registerNewCoachBus == null) {
                        Intrinsics.m("registerNewCoachBus");
                        throw null;
                    }
                    RegisterNewCoachEvent.subject.publish(null);
                }
                return;
            }
            // Modes other than 0, 1 and 2 throw a NullPointerException.
            default:
                throw null;
        }
    }

    public GenderSelectClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}

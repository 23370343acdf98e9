/*
 * Click listener on AddClientBasicInfoFragment. Variant 0 sets the presenter's gender to MALE and
 * animates the male state, variant 1 does the same for FEMALE, and variant 2 asks the presenter to
 * show the birthday picker. Any other variant throws.
 */
package unnamed;

import android.view.View;

import app.core.util.Gender;
import coach.client.advancedinfo.ClientAdvancedInfoPresenter;
import app.addclient.basicinfo.AddClientBasicInfoFragment;

public final class GenderClickListener implements View.OnClickListener {
    public final Object target;
    public final int variant;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                ClientAdvancedInfoPresenter presenter = ((AddClientBasicInfoFragment) this.target).getPresenter();
                // The gender is stored on the presenter before the animation starts; a null
                // presenter throws instead of animating.
                if (presenter != null) {
                    presenter.gender = Gender.FEMALE;
                    ((AddClientBasicInfoFragment) this.target).animateToFemale(200L);
                    return;
                }
                throw null;
            } else if (i == 2) {
                ((AddClientBasicInfoFragment) this.target).getPresenter().showBirthdayPicker();
                return;
            } else {
                throw null;
            }
        } else {
            ClientAdvancedInfoPresenter presenter2 = ((AddClientBasicInfoFragment) this.target).getPresenter();
            if (presenter2 != null) {
                presenter2.gender = Gender.MALE;
                ((AddClientBasicInfoFragment) this.target).animateToMale(200L);
                return;
            }
            throw null;
        }
    }

    /**
     * The target is cast to AddClientBasicInfoFragment on every click, so a different object fails
     * only when it is clicked.
     */
    public GenderClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}

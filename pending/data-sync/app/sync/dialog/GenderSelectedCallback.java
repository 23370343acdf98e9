package app.sync.dialog;

import app.core.util.Gender;
import app.ui.dialog.gender.GenderDialog;

/**
 * Stores the gender picked in the gender dialog and refreshes the gender label and ready status.
 */
public class GenderSelectedCallback implements GenderDialog.GenderListener {

    public final SyncSettingsPresenter presenter;

    public GenderSelectedCallback(SyncSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGenderSelected(Gender gender) {
        presenter.saveProfile(gender);
        presenter.showGender();
        presenter.updateStatusView();
    }
}

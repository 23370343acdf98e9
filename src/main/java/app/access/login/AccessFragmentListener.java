/*
 * Forwards AccessFragment callbacks to the presenter and state handling of the owning
 * AccessActivity. Login and register pass the entered credentials straight through, and state
 * changes go to AccessActivity.selectState.
 */
package app.access.login;

import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessActivity;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;

public final class AccessFragmentListener implements AccessFragment.Listener {
    public final AccessActivity activity;


    public AccessFragmentListener(final AccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin(final String email, final String password) {
        final AccessPresenter accessPresenter = activity.accessPresenter;
        // This calls the Kotlin default-argument bridge: mask 4 (binary 100) sets bit 2, so the
        // third parameter takes its default, and the null passed for it is ignored.
        AccessPresenter.login$default(accessPresenter, email, password, null, 4);
    }

    @Override
    public void onRegister(final String email, final String password) {
        final AccessPresenter accessPresenter = activity.accessPresenter;
        accessPresenter.signUp(email, password);
    }

    @Override
    public void onStateChanged(final AccessFragment.State currentState) {
        AccessActivity.selectState(activity, currentState);
    }
}

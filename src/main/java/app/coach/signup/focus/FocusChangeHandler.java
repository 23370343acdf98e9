/*
 * Opens the birthday picker through the host's presenter each time the watched view gains focus;
 * losing focus does nothing.
 */
package app.coach.signup.focus;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final WelriNexHost host;

    public FocusChangeHandler(WelriNexHost welriNexHost) {
        this.host = welriNexHost;
    }

    @Override
    public final void onFocusChange(View view, boolean isFocus) {
        if (isFocus) {
            this.host.getPresenter().openBirthdayPicker();
        }
    }
}

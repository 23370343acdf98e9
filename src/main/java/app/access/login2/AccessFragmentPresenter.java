package app.access.login2;

import app.deeplink.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;

/**
 * The access form's presenter: checks the e-mail and password before the form hands them on
 * (LoginAction / RegisterAction) and holds the screen's navigator for the form's links. The view
 * and the navigator are set by the form's screen.
 */
public final class AccessFragmentPresenter {

    public AccessView view;
    public Navigator navigator;

    /**
     * Runs the action when neither field is shorter than six characters; otherwise the view shows
     * the hint of the first short field (e-mail before password) and nothing is sent.
     */
    public final void validateInputs(String email, String password, Function0<Unit> action) {
        if (email.length() < 6) {
            view.showFirstFieldHint(6);
        } else if (password.length() < 6) {
            view.showFirstError(6);
        } else {
            view.clearAllErrors();
            action.invoke();
        }
    }

    public interface AccessView {
        /** Whether the form logs in or signs up. */
        AccessFragment.AccessMode getAccessSource();

        /** Logs in with the checked credentials. */
        void showCredentials(String email, String password);

        /** Signs up with the checked credentials. */
        void showCredentialsError(String email, String password);

        /** Removes the e-mail field's hint. */
        void hideErrors();

        /** Shows that the e-mail needs at least the given number of characters. */
        void showFirstFieldHint(int minLength);

        /** Removes the error shown on the fields. */
        void clearAllErrors();

        /** Shows that the password needs at least the given number of characters. */
        void showFirstError(int minLength);
    }
}

/*
 * Implements the login and sign-up view for AccessPresenter, turning its calls into dialogs for
 * errors, loading, device swapping and confirmations. bindPresenter must run first: it links
 * presenter and view both ways and hands over the settings. Dialog and list callbacks then route
 * back into the presenter through getPresenter, which reads the stored email, password and install
 * id. The open loading and device-swap dialogs are kept in fields so later calls can dismiss them.
 */
package app.access.login;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.common.domain.branding.ColorItem;
import app.feedback.dialog.textres.TextResDialog;
import ui.dialog.DialogFactory;
import app.ui.dialog.device.DeviceListDialog;
import app.ui.dialog.loading.LoadingDialog;
import app.ui.dialog3.ConfirmDialog;

import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceListJsonModel;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.pro.pft.R;

import java.util.Locale;

public final class AccessView implements AccessPresenter.View {
    /**
     * Set only by bindPresenter, and the dialog listeners dereference it without a null check.
     */
    public AccessPresenter presenter;

    public FragmentActivity activity;
    /**
     * Only the latest loading dialog is tracked, and showLoading dismisses the previous one before
     * replacing it.
     */
    public LoadingDialog loadingDialog;
    public DeviceListDialog deviceSwapDialog;
    /**
     * Read by showLoading without a null check, so it must be set before any loading dialog is
     * shown.
     */
    public ColorItem accentColor;

    public DialogFactory dialogFactory;

    /** Settings for this view */
    public AccessPresenter.Settings settings;

    public static final AccessPresenter getPresenter(AccessView view) {
        return view.presenter;
    }

    @Override
    public void showTooManyAttemptsDialog() {
        // The positive button maps to AccessDialogListener index 0 (unlock page), and the negative
        // button to index 1 (password reset).
        new MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.signuplogin_login_error))
                .setMessage(activity.getString(R.string.too_many_login_attempts))
                .setPositiveButton(activity.getString(R.string.unlock_account), new AccessDialogListener(0, this))
                .setNegativeButton(activity.getString(R.string.forgot_password_confirm), new AccessDialogListener(1, this))
                .show();
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public boolean isAppleTestAccount(String username, String password) {
        // True only when both values equal the resource strings; a null argument makes equals
        // return false.
        if (activity.getString(R.string.apple_test_account_username).equals(username) &&
                activity.getString(R.string.apple_test_account_password).equals(password)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showNetworkError() {
        showErrorDialog(activity.getString(R.string.error_action_requires_network));
    }

    @Override
    public void showServerTimeoutError() {
        // The three resource strings are joined as "A: B C", with the English locale fixing the
        // formatting.
        showErrorDialog(String.format(Locale.ENGLISH, "%s: %s %s", activity.getString(R.string.error),
                activity.getString(R.string.error_server_timeout), activity.getString(R.string.try_again_later)));
    }

    @Override
    public void showAlreadyEmailExistsDialog() {
        final TextResDialog signUpAgainDialog = dialogFactory.createButtonDialog(R.string.signup_already_email_exists_title, R.string.signup_already_email_exists);
        signUpAgainDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel(Dialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onConfirm(Dialog dialog) {
                AccessPresenter presenter = getPresenter(AccessView.this);
                // Retries login with the credentials the presenter kept from the attempt, passing
                // no install id.
                presenter.login(presenter.email, presenter.password, null);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        signUpAgainDialog.show();
    }

    @Override
    public void showDeactivateConfirmation(final InstallAvailableForSwapJsonModel device) {

        final String confirmationMessage = activity.getString(R.string.limited_device_deactivate_confirmation, device.device_name);

        TextResDialog dialog = dialogFactory.createMessageButtonDialog(confirmationMessage);
        dialog.positiveText = activity.getString(R.string.yes);
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel(Dialog dialog) {
                if (dialog != null) {
                    // cancel rather than dismiss, so any cancel listener on the dialog also fires.
                    dialog.cancel();
                }
            }

            @Override
            public void onConfirm(Dialog dialog) {

                AccessPresenter presenter = getPresenter(AccessView.this);
                // The device list is closed before logging in again, and either path passes the
                // selected device's install_id.
                presenter.view.dismissDeviceSwapDialog();
                if (presenter.view.isOauthEnabled()) {
                    presenter.loginWithOauth(device.install_id);
                } else {
                    presenter.login(presenter.email, presenter.password, device.install_id);
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        dialog.show();
    }

    @Override
    public void showNoCredentialsMessage() {
        showErrorDialog(activity.getString(R.string.signuplogin_login_error_message));
    }

    @Override
    public void showAccountUnlockedDialog() {
        dialogFactory.createTitledResourceDialog(R.string.account_unlocked_title, R.string.account_unlocked_message).show();
    }

    @Override
    public void showLoginError(String message) {
        // without a message the request is assumed to have failed for lack of network
        if (message == null) {
            message = activity.getString(R.string.error_action_requires_network);
        }
        showErrorDialog(message);
    }

    @Override
    public void showLoggingIn() {
        showLoading(R.string.signuplogin_logging_in);
    }

    @Override
    public void showLoggedOutMessage(final String message) {
        dialogFactory.createTitledTextDialog(activity.getString(R.string.logged_out), message).show();
    }

    @Override
    public void showLimitedDeviceList(String message, LimitedDeviceListJsonModel limitedDeviceSwapJsonModel) {
        DeviceListDialog.DeviceSelectListener listener = new DeviceListDialog.DeviceSelectListener() {
            @Override
            public void onDeviceSelected(InstallAvailableForSwapJsonModel device) {
                // Goes through presenter.view, so the confirmation appears on whichever view the
                // presenter currently holds.
                getPresenter(AccessView.this).view.showDeactivateConfirmation(device);
            }
        };
        // Overwrites the field without dismissing any earlier list dialog.
        deviceSwapDialog = new DeviceListDialog(activity, message, limitedDeviceSwapJsonModel, listener);
        deviceSwapDialog.show();
    }

    @Override
    public void showSigningUp() {
        showLoading(R.string.signing_up);
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismissDeviceSwapDialog() {
        // The field is cleared only when the dialog is showing, so a hidden dialog's reference is
        // kept.
        if ((deviceSwapDialog != null) && (deviceSwapDialog.isShowing())) {
            deviceSwapDialog.dismiss();
            deviceSwapDialog = null;
        }
    }

    @Override
    public boolean isOauthEnabled() {
        return  activity.getResources().getBoolean(R.bool.vg_oauth_enabled);
    }

    @Override
    public void showCmaAccessError() {
        dialogFactory.createTitledResourceDialog(R.string.error, R.string.error_end_user_requests_cma_access).show();
    }

    /**
     * Settings must be stored first, because getSettings in the next steps returns this field.
     */
    public final void bindPresenter(AccessPresenter presenter, AccessPresenter.Settings settings) {
        this.settings = settings;
        this.presenter = presenter;
        presenter.view = this;
        presenter.settings = getSettings();

        // getMessage returns an empty string when the intent has no extra, so a logged-out dialog
        // appears only for a non-empty message.
        String message = getMessage();
        if (!message.isEmpty()) {
            showLoggedOutMessage(message);
        }

        // Credentials are requested only when smart lock is enabled, even if
        // requestCredentialsEnabled is set.
        if (presenter.settings.smartLockEnabled) {
            presenter.googleSmartLockPresenter.attachView(presenter);

            if (presenter.settings.requestCredentialsEnabled) {
                presenter.googleSmartLockPresenter.requestCredentials();
            }
        }
    }

    public final void showLoading(int message) {
        // Dismissing first keeps at most one loading dialog on screen.
        dismissLoading();

        loadingDialog = new LoadingDialog(activity, message);
        loadingDialog.color = accentColor.getColor();
        // Not cancelable, so it stays up until dismissLoading or the next showLoading removes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public final void showErrorDialog(String message) {
        // Every error routed here shares the login-error title, with only the message changing.
        dialogFactory.createTitledTextDialog(activity.getString(R.string.signuplogin_login_error), message).show();
    }

    @Override
    public AccessPresenter.Settings getSettings() {
        return settings;
    }

    @Override
    public String getMessage() {
        final String extra = activity.getIntent().getStringExtra("extra_logged_message");
        return (extra != null) ? extra : "";
    }
}

/*
 * Shows the user's account settings. onCreate wires the presenter, navigator and edit dialogs from
 * the component, gives each row a click handler, fills the rows with refreshProfile, and then lets
 * the presenter choose the visible sections through updateViewState. Row text is read from the
 * UserProfileManager held by the presenter, so rows redrawn after a change show the presenter's
 * updates. The static onXItemClicked helpers take the activity as an argument. Two of them open
 * unit dialogs with the current unit preselected, and two hand the name or e-mail row view to a
 * dialog invoker. The presenter's disposables are cleared in onDestroy.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.auth.smartlock.SmartLockPresenter;
import app.base3.SystemUiActivity;
import app.core.di.support.ComponentFactory;
import app.deeplink.Navigator;
import app.di.component.AccessComponentImpl;
import app.profile.listeners.DistanceUnitListener;
import app.profile.listeners.EditEmailDialogInvoker;
import app.profile.listeners.EditNameDialogInvoker;
import app.profile.listeners.EditUsernameClickListener;
import app.profile.listeners.FirstClickListener;
import app.profile.listeners.GenderClickListener;
import app.profile.listeners.SecondClickListener;
import app.profile.listeners.UserHeightClickListener;
import app.profile.listeners.WeightClickListener;
import app.profile.listeners.WeightUnitListener;
import app.ui.profile.EditEmailDialogFragment;
import app.ui.profile.EditNameDialogFragment;
import app.ui.profile.EditUsernameDialogFragment;
import app.unit.picker.DistanceUnitDialog;
import app.unit.picker.WeightUnitDialog;
import app.userprofile.UserProfileManager;
import app.sync.worker.SyncTaskScheduler;
import app.units2.WeightUnitConverter;
import g.a.b.a.a.d0.e.profile.presenter.AccountSettingsPresenter;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The account settings: the user's name, username, e-mail, gender, height, weight and units, each
 * row opening its editor. Changes are kept in the profile (and synced by the presenter); the rows
 * are redrawn from UserProfileManager after each change.
 */
public class AccountSettingsActivity extends SystemUiActivity implements AccountSettingsPresenter.AccountSettingsView {

    /**
     * Both names refer to the same empty holder object.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public static final class Companion {
    }

    public AccountSettingsPresenter presenter;
    public Navigator navigator;
    public SmartLockPresenter googleSmartLock;
    /**
     * The three edit dialogs come from the component in onCreate.
     */
    public EditNameDialogFragment editNameDialog;
    public EditEmailDialogFragment editUserEmailDialog;
    public EditUsernameDialogFragment editUsernameDialog;

    /** Distance unit row. */
    public static void onFirstItemClicked(AccountSettingsActivity activity) {
        // The dialog opens on the user's current distance unit and reports back through
        // DistanceUnitListener.
        new DistanceUnitDialog(activity, activity.getUserDetails().getDistanceUnit(), new DistanceUnitListener(activity)).show();
    }

    /** Weight unit row. */
    public static void onSecondItemClicked(AccountSettingsActivity activity) {
        new WeightUnitDialog(activity, activity.getUserDetails().getWeightUnit(), new WeightUnitListener(activity)).show();
    }

    /** Name row. */
    public static void onThirdItemClicked(AccountSettingsActivity activity) {
        // The invoker is given the name row's view.
        new EditNameDialogInvoker(activity).invoke(activity.findViewById(R.id.account_name));
    }

    /** E-mail row. */
    public static void onFourthItemClicked(AccountSettingsActivity activity) {
        new EditEmailDialogInvoker(activity).invoke(activity.findViewById(R.id.account_email));
    }

    /** The weight row opens the weight measurement; nothing changes here before that. */
    public static void onWeightItemClicked(AccountSettingsActivity activity) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_settings);

        AccessComponentImpl component = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        // All presenter fields are set before refreshProfile and updateViewState use it.
        presenter = new AccountSettingsPresenter();
        presenter.lifecycle = component.lifecycleProvider.get();
        presenter.userDetails = component.userDetails();
        presenter.weightConverter = new WeightUnitConverter();
        SyncTaskScheduler syncTaskScheduler = new SyncTaskScheduler();
        // The scheduler gets the application context rather than the activity.
        syncTaskScheduler.setContext(getApplicationContext());
        presenter.syncWorkerManager = syncTaskScheduler;
        presenter.networkDetector = component.networkDetector();
        presenter.dateFormatter = component.preferenceStore();
        presenter.clubFeatures = component.createClubFeatures();
        navigator = component.httpClientProvider();
        googleSmartLock = component.createGoogleSmartLockPresenter();
        editNameDialog = component.createEditNameDialog();
        editUserEmailDialog = component.createEditEmailDialog();
        editUsernameDialog = component.createEditUsernameDialog();
        presenter.view = this;

        // The name and e-mail rows call the static helpers directly; the other rows use listener
        // classes that hold this activity.
        findViewById(R.id.account_name).setOnClickListener(v -> onThirdItemClicked(this));
        findViewById(R.id.account_username).setOnClickListener(new EditUsernameClickListener(this));
        findViewById(R.id.account_email).setOnClickListener(v -> onFourthItemClicked(this));
        findViewById(R.id.account_gender).setOnClickListener(new GenderClickListener(this));
        findViewById(R.id.account_height).setOnClickListener(new UserHeightClickListener(this));
        findViewById(R.id.account_weight).setOnClickListener(new WeightClickListener(this));
        findViewById(R.id.account_distance_unit).setOnClickListener(new FirstClickListener(this));
        findViewById(R.id.account_weight_unit).setOnClickListener(new SecondClickListener(this));
        findViewById(R.id.account_club).setOnClickListener(v -> navigator.openClubDetail());
        findViewById(R.id.account_dev).setOnClickListener(v -> navigator.openDevSettings());
        // Rows are filled first, and the presenter then decides which sections to show.
        refreshProfile();
        presenter.updateViewState();
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's disposables when the screen goes away.
        presenter.disposables.clear();
        super.onDestroy();
    }

    public final AccountSettingsPresenter getPresenter() {
        return presenter;
    }

    public final UserProfileManager getUserDetails() {
        // The same UserProfileManager the presenter holds, so rows read whatever the presenter has
        // changed.
        return presenter.userDetails;
    }

    /**
     * Each row contains a child with id account_item_value. The lookup searches inside the given
     * row, so every row can reuse that id.
     */
    private void setValue(int rowId, CharSequence value) {
        ((TextView) findViewById(rowId).findViewById(R.id.account_item_value)).setText(value);
    }

    @Override
    public void refreshProfile() {
        UserProfileManager details = getUserDetails();
        // Gender and both units are shown by their enum name(). Height uses getFormattedHeight,
        // while weight is just String.valueOf the number.
        setValue(R.id.account_name, details.getDisplayName());
        setValue(R.id.account_username, details.getUsername());
        setValue(R.id.account_email, String.valueOf(details.getToken()));
        setValue(R.id.account_gender, details.getGender().name());
        setValue(R.id.account_height, details.getFormattedHeight());
        setValue(R.id.account_weight, String.valueOf(details.getUserWeight()));
        setValue(R.id.account_distance_unit, details.getDistanceUnit().name());
        setValue(R.id.account_weight_unit, details.getWeightUnit().name());
    }

    @Override
    public void notifyChanged() {
        // Redraws every row, then shows the loading indicator until hideLoading is called.
        refreshProfile();
        findViewById(R.id.account_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.account_loading).setVisibility(View.GONE);
    }

    @Override
    public void showSyncMessage(String syncMessage) {
        ((TextView) findViewById(R.id.account_message)).setText(syncMessage);
    }

    @Override
    public void showError(String syncError) {
        Toast.makeText(this, syncError, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getNoNetworkMessage() {
        return getString(R.string.error_no_network_connection);
    }

    @Override
    public void showOfflineState() {
        // Offline shows the no-network text in the message line; showOnlineState clears it with an
        // empty string.
        showSyncMessage(getNoNetworkMessage());
    }

    @Override
    public void showOnlineState() {
        showSyncMessage("");
    }

    @Override
    public void showProfileActions() {
        findViewById(R.id.account_profile_rows).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProfileActions() {
        findViewById(R.id.account_profile_rows).setVisibility(View.GONE);
    }

    @Override
    public void showDefaultActions() {
        // Default and logged-in states both show the profile rows; the guest state hides them.
        showProfileActions();
    }

    @Override
    public void showClubDetails() {
        findViewById(R.id.account_club).setVisibility(View.VISIBLE);
    }

    @Override
    public void showClubFeatures() {
        // Club features hide the gender row.
        findViewById(R.id.account_gender).setVisibility(View.GONE);
    }

    @Override
    public void showLoggedInActions() {
        showProfileActions();
    }

    @Override
    public void showGuestActions() {
        hideProfileActions();
    }

    @Override
    public void showDevActions() {
        // The dev row starts hidden; this makes its click handler reachable.
        findViewById(R.id.account_dev).setVisibility(View.VISIBLE);
    }
}

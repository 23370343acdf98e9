package velrato.android.common.presentation.screen.devsettings.view;

/**
 * What the developer settings screen shows: the stored environment switches, the act-as-user and
 * test account fields, and which option groups are visible.
 */
public interface DevSettingsListener {
    void showCurrentActAsUserId(String userIdText);

    void showCurrentTestServerId(String testServerId);

    void showTestAccountClubId(String clubIdText);

    void showAcceptanceEnvironmentEnabled();

    void showAcceptanceEnvironmentDisabled();

    void showTestEnvironmentEnabled();

    void showTestEnvironmentDisabled();

    void showActAsUserEnabled();

    void showActAsUserDisabled();

    void showServerSelectionOptions();

    void showActAsUserOptions();

    void showTestAccountClubIdOptions();
}

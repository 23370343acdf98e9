/*
 * Callbacks the developer settings logic uses to drive its screen, from reloading and restarting
 * to filling the three id fields with stored values.
 */
package app.devsettings.view;

public interface DevSettingsListener
{
    void reloadSettings();

    void restartApp();

    void showOverview();

    void clearCache();

    void finish2();

    void refresh();

    void showUploadDialog();

    void showLogs();

    void showTestAccountClubId(String testAccountClubId);

    void showTestServerId(String testServerId);

    void showActAsUserId(String actAsUserId);

    void logout();
}

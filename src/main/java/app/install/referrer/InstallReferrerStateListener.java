/*
 * Callbacks for the referrer connection: setup finishing with a response code, or the service
 * disconnecting.
 */
package app.install.referrer;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();

}

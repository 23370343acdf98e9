/*
 * Connects to the Google Play services Credentials API for an attached CredentialCallbacks view,
 * and reads, saves and deletes username and password credentials. attachView must run first,
 * because it builds the auto-managed client that the other calls use. When that client connects,
 * onConnected saves any pendingCredential. Reads and saves that need user consent start a
 * resolution on the view's activity with request code 1 or 2. The host must pass the activity
 * result to handleActivityResult, which stores a read credential in savedCredential or, after a
 * save, asks the view to read again.
 */
package app.auth.smartlock

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import app.auth.credentials.CredentialCallbacks
import app.base3.LifecycleScopeHolder
import app.account.data.CursorUtils.logBreadcrumb
import app.account.data.CursorUtils.logError
import app.account.data.CursorUtils.logException
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient

class SmartLockPresenter : LifecycleScopeHolder(),
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Only attachView sets this. Every method that uses it, except deleteCredential, assumes
     * attachView has already run.
     */
    lateinit var googleApiClient: GoogleApiClient

    /**
     * Holds the last credential returned by a read, set in requestCredentials or in
     * handleActivityResult. deleteCredential removes this one.
     */
    var savedCredential: Credential? = null

    /**
     * Credential that is saved once the client has connected
     */
    var pendingCredential: Credential? = null

    private lateinit var view: CredentialCallbacks

    fun attachView(googleSmartLockView: CredentialCallbacks) {
        this.view = googleSmartLockView

        // enableAutoManage ties connecting and disconnecting to the activity's lifecycle and sends
        // connection failures to onConnectionFailed. addConnectionCallbacks makes onConnected run
        // here.
        googleApiClient = GoogleApiClient
                .Builder(googleSmartLockView.activity)
                .addConnectionCallbacks(this)
                .enableAutoManage(view.activity, this)
                .addApi(Auth.CREDENTIALS_API)
                .build()
    }

    fun disconnect() {
        // Auto-management is stopped before the disconnect, so the activity's lifecycle no longer
        // drives this client.
        googleApiClient.stopAutoManage(view.activity)
        googleApiClient.disconnect()
    }

    /**
     * Saves the given username and password
     */
    fun saveCredential(username: String, password: String) {
        val credential = Credential.Builder(username)
                .setPassword(password)
                .build()
        try {
            // If a failed status has a resolution, the consent screen starts with
            // CREDENTIAL_SAVE_RC, so its outcome returns through handleActivityResult. Other
            // failures, a failed launch and IllegalStateException are all dropped without logging.
            Auth.CredentialsApi.save(googleApiClient, credential).setResultCallback { status ->
                if (!status.isSuccess) {
                    if (status.hasResolution()) {
                        try {
                            status.startResolutionForResult(view.activity, CREDENTIAL_SAVE_RC)
                        } catch (ignore: IntentSender.SendIntentException) {
                        }

                    }
                }
            }
        } catch (ignore: IllegalStateException) {
        }

    }

    /**
     * Handles the results of the credential read and save resolutions
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code separates read results from save results. Any other code is ignored.
        if (requestCode == CREDENTIAL_READ_RC) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The resolution's result intent carries the chosen credential under
                    // Credential.EXTRA_KEY.
                    val credential: Credential? = data.getParcelableExtra(Credential.EXTRA_KEY)
                    if (credential != null) {
                        savedCredential = credential
                        view.onCredentialRetrieved(credential)
                    } else {
                        logError("Credential Read Failed : result ok : data ok : credential null")
                    }
                } else {
                    logError("Credential Read Failed : result ok : data null")
                }
            } else {
                logError("Credential Read Failed")
            }
        } else if (requestCode == CREDENTIAL_SAVE_RC) {
            if (resultCode == RESULT_OK) {
                logBreadcrumb("Credentials saved.")
            } else {
                logBreadcrumb("Credential save failed.")
            }

            //re-request credentials
            view.requestCredentials()
        }
    }

    /**
     * Deletes the last retrieved credential
     */
    fun deleteCredential() {
        savedCredential?.let {
            // The isInitialized check covers calls made before attachView. A client that isn't
            // connected skips the delete, and the delete's result is not observed.
            if (::googleApiClient.isInitialized && googleApiClient.isConnected) {
                Auth.CredentialsApi.delete(googleApiClient, it)
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
        // A queued credential is saved once the connection is up. pendingCredential stays set
        // afterward, so a later onConnected saves it again.
        pendingCredential?.let {
            pendingCredential = it
            if (googleApiClient.isConnected) {
                val activity = view.activity
                val callback = SaveCredentialCallback(this, activity, CREDENTIAL_SAVE_RC)
                Auth.CredentialsApi.save(googleApiClient, pendingCredential).setResultCallback(callback)
            }
        }
    }

    override fun onConnectionSuspended(cause: Int) = Unit

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        logBreadcrumb("onConnectionFailed:$connectionResult")
    }

    /**
     * Request the credentials from google
     */
    fun requestCredentials() {
        val credentialRequest = CredentialRequest
                .Builder()
                .setSupportsPasswordLogin(true)
                .setPasswordLoginSupported(true)
                .build()

        Auth.CredentialsApi.request(googleApiClient, credentialRequest).setResultCallback { credentialRequestResult ->
            val status = credentialRequestResult.status
            // On success the credential goes straight to the view. RESOLUTION_REQUIRED starts the
            // resolution screen with CREDENTIAL_READ_RC, and handleActivityResult finishes the
            // read. Other failure codes are ignored.
            if (status.isSuccess) {
                val credential = credentialRequestResult.credential!!
                savedCredential = credential
                view.onCredentialRetrieved(credential)


            } else if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                // Google requires resolution
                try {
                    credentialRequestResult.status.startResolutionForResult(view.activity, CREDENTIAL_READ_RC)
                } catch (e: IntentSender.SendIntentException) {
                    logException(e)
                }

            }

        }
    }

    /**
     * handleActivityResult compares against these codes, so they must stay distinct from each
     * other and from other request codes the host activity uses.
     */
    companion object {
        private const val CREDENTIAL_READ_RC = 1
        private const val CREDENTIAL_SAVE_RC = 2
    }

}

/*
 * Host hooks for credential retrieval: request credentials, receive the retrieved Credential, and
 * supply the hosting activity.
 */
package app.auth.credentials;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;

public interface CredentialCallbacks {

  void onCredentialRetrieved(Credential credential);

  void requestCredentials();

  FragmentActivity getActivity();
}

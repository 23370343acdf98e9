/*
 * Abstract client whose single method returns install referrer details on the UI thread and may
 * throw RemoteException.
 */
package app.install.referrer;

import android.os.RemoteException;

import androidx.annotation.UiThread;

public abstract class InstallReferrerClient {

    /**
     * Returns the install referrer details.
     */
    @UiThread
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;
}

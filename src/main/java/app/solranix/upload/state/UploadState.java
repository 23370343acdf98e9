/*
 * Holds one mutable ServiceLocator reference, null until assigned.
 */
package app.solranix.upload.state;

import app.account.data.ServiceLocator;

public final class UploadState {

    public ServiceLocator data;

    public UploadState() {

    }
}

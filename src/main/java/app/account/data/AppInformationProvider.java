/*
 * Builds the AppInformation record for API calls from the running application's package name, the
 * device model, the SDK level and an install id.
 */
package app.account.data;

import android.app.Application;
import android.os.Build;

import app.auth.api.AppInformation;
import app.base2.BaseApplication;
import app.prefs.InstallIdProvider;

public final class AppInformationProvider implements app.auth.api.AppInformationProvider {
    public final InstallIdProvider installIdProvider = new InstallIdProvider();

    @Override
    public AppInformation getAppInformation() {
        Application application = BaseApplication.instance;
        if (application != null) {
            String packageName = application.getPackageName();
            String str = Build.MODEL;
            String valueOf = String.valueOf(Build.VERSION.SDK_INT);
            String installId = this.installIdProvider.getInstallId();
            // The arguments are, in order: a fixed version string, the package name, the model,
            // the SDK level as text (for example 33 becomes "33"), and the install id.
            return new AppInformation("9.5.9", packageName, str, valueOf, installId);
        }
        // With no application instance, throw null raises a NullPointerException.
        throw null;
    }
}

/*
 * Returns a per-install identifier kept in the app preferences. When the install_id key is missing
 * or empty, a random UUID is generated, stored under that key and returned, so later calls return
 * the same string.
 */
package app.prefs;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;

import java.util.UUID;

public final class InstallIdProvider {
    public final String getInstallId() {
        String installId = BaseApplication.appPrefs.prefs.getString("install_id", "");
        if (installId.length() == 0) {
            String uuid = UUID.randomUUID().toString();
            CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "install_id", uuid);
            installId = uuid;
        }
        return installId;
    }
}

/*
 * Reads the act-as-user switch and the target user id from app preferences, with false and 0 as
 * the defaults.
 */
package app.account.data;

import app.auth.api.ActAsUserProvider;
import app.base2.BaseApplication;

public final class ActAsUserSettings implements ActAsUserProvider {
    @Override
    public boolean isActAsUserEnabled() {
        return BaseApplication.appPrefs.getOrPutBoolean("dev.act_as_user", false);
    }

    @Override
    public long getUserId() {
        // The stored value is an int that is widened to the long this method returns.
        return BaseApplication.appPrefs.getOrPutInt("dev.act_as_user_id", 0);
    }
}

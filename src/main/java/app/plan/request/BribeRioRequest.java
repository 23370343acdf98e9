/*
 * Builds the DELETE path for one plan instance, acting as the primary club stored in the app
 * prefs.
 */
package app.plan.request;

import android.net.Uri;

import app.api.request.DeleteRequest;
import app.base2.BaseApplication;
import app.plan.instance.BribeRio;

public final class BribeRioRequest extends DeleteRequest {
    public final BribeRio bribeRio;

    public BribeRioRequest(BribeRio bribeRio) {
        this.bribeRio = bribeRio;
    }

    @Override
    public String urlPath() {
        // The club id is read from the prefs on each call, so remoteId 5 with primary club 9 gives
        // plan/instance/5?act_as_club=9.
        String url = Uri.parse("plan/instance").buildUpon().appendPath(String.valueOf(this.bribeRio.remoteId)).appendQueryParameter("act_as_club", String.valueOf(BaseApplication.appPrefs.getPrimaryClubId())).build().toString();
        return url;
    }
}

/*
 * Describes a DELETE of one activity instance, addressed by its remote id in the path and acting
 * as the primary club. The activity's user id is added as client_user_id only when the caller asks
 * for it and the id is set and positive.
 */
package activity.request.url;

import android.net.Uri;

import activity.plan.Activity;

import app.api.request.DeleteRequest;
import app.base2.BaseApplication;

/**
 * /activity/{activity_id}?act_as_club={act_as_club}&client_user_id={client_user_id}
 */
public final class ActivityInstanceUrl extends DeleteRequest {

    public final Activity activity;
    public final boolean withClientUserId;

    public ActivityInstanceUrl(Activity activity, boolean withClientUserId) {
        super();
        this.activity = activity;
        this.withClientUserId = withClientUserId;
    }

    @Override
    public String urlPath() {
        Uri.Builder builder = Uri.parse("activity")
                         .buildUpon()
                         .appendPath(String.valueOf(activity.remoteId))
                         .appendQueryParameter("act_as_club", String.valueOf(BaseApplication.appPrefs.getPrimaryClubId()));

        // A null or non-positive user id is never sent, even when withClientUserId is true; userId
        // 0 therefore yields no client_user_id parameter.
        boolean hasUserId = activity.userId != null && activity.userId > 0;
        if (withClientUserId && hasUserId) {
            builder.appendQueryParameter("client_user_id", String.valueOf(activity.userId));
        }

        return builder.build()
                      .toString();
    }
}

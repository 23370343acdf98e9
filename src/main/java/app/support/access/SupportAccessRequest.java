/*
 * Builds a GET request for the current user's support access state, scoped to one club through the
 * club_id query parameter.
 */
package app.support.access;

import android.net.Uri;

import app.api.request.GetRequest;

import o1.v.c.Intrinsics;

public final class SupportAccessRequest extends GetRequest {
    public final long clubId;

    public SupportAccessRequest(long clubId) {
        this.clubId = clubId;
    }

    @Override
    public String urlPath() {
        // The format string has no placeholders, so it comes back unchanged; with clubId 5 the
        // final path is "user/current/support_access?club_id=5".
        String format = String.format("user/current/support_access", new Object[0]);
        Intrinsics.d(format, "java.lang.String.format(format, *args)");
        String uri = Uri.parse(format)
                .buildUpon()
                .appendQueryParameter("club_id", String.valueOf(this.clubId))
                .build()
                .toString();

        Intrinsics.d(uri, "uri.toString()");
        return uri;
    }
}

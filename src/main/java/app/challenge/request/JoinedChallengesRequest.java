/*
 * Builds the GET path for every challenge a user has joined, with no club parameter, always asking
 * for status=all.
 */
package app.challenge.request;

import android.net.Uri;

import app.api.request.GetRequest;

import o1.v.c.Intrinsics;

public final class JoinedChallengesRequest extends GetRequest {
    public final int userId;

    public JoinedChallengesRequest(int userId) {
        this.userId = userId;
    }

    @Override
    public String urlPath() {
        // With userId 7, the path is challenge/joined?act_as_user=7&status=all.
        String builder = Uri.parse("challenge/joined").buildUpon().appendQueryParameter("act_as_user", String.valueOf(this.userId))
            .appendQueryParameter("status", "all").build().toString();
        Intrinsics.d(builder, "Uri\n            .parse(A…)\n            .toString()");
        return builder;
    }
}

/*
 * Builds the GET path for the challenges a user has joined within one club, always asking for
 * status=all.
 */
package app.challenge.request;

import android.net.Uri;

import app.api.request.GetRequest;

import o1.v.c.Intrinsics;

public final class JoinedChallengesForClubRequest extends GetRequest {
    public final int userId;

    public final long clubId;

    public JoinedChallengesForClubRequest(int userId, long clubId) {
        this.userId = userId;
        this.clubId = clubId;
    }

    @Override
    public String urlPath() {
        // With userId 7 and clubId 3, the path is
        // challenge/joined?act_as_user=7&act_as_club=3&status=all.
        String uri =
            Uri.parse("challenge/joined").buildUpon().appendQueryParameter("act_as_user", String.valueOf(this.userId)).appendQueryParameter("act_as_club", String.valueOf(this.clubId))
                .appendQueryParameter("status", "all").build().toString();
        Intrinsics.d(uri, "Uri\n            .parse(A…)\n            .toString()");
        return uri;
    }
}

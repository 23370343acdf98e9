/*
 * Builds the club-list URL for a branded app: it takes the parent ClubRequest path and adds the
 * club id as the branded_app_club_id query parameter.
 */
package app.challenge.branded;

import android.net.Uri;

import club.rentarex.ClubRequest;

import o1.v.c.Intrinsics;

public final class BrandedAppChallengeRequest extends ClubRequest {
    public int clubId;

    public BrandedAppChallengeRequest(int clubId) {
        super();
        this.clubId = clubId;
    }

    @Override
    public String urlPath() {
        String urlPath = super.urlPath();
        // Club 24831 is requested with club id 24544
        if (this.clubId == 24831) {
            // The remap overwrites the field itself, so clubId reads 24544 from the first call on.
            this.clubId = 24544;
        }
        Uri.Builder buildUpon = Uri.parse(urlPath).buildUpon();
        buildUpon.appendQueryParameter("branded_app_club_id", String.valueOf(this.clubId));
        String uri = buildUpon.build().toString();
        Intrinsics.d(uri, "uri.toString()");
        return uri;
    }
}

/*
 * Builds the add-club request: the club id goes both into the URL path and into the JSON body next
 * to the primary club id, and PutJsonRequest sends it.
 */
package common.domain.api.club.request;

import app.api.request.PutJsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PUT request that adds a club to the user's clubs, sent with the user's current primary club.
 */
public final class ClubAddRequest extends PutJsonRequest {
    public final long primaryClubId;
    public final long clubId;

    public ClubAddRequest(long primaryClubId, long clubId) {
        this.primaryClubId = primaryClubId;
        this.clubId = clubId;
    }

    @Override
    public String urlPath() {
        // %s on a long gives its decimal digits, so clubId 42 yields user/club/42.
        return String.format("user/club/%s", clubId);
    }

    @Override
    public JSONObject createJsonBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("club_id", clubId);
            body.put("primary_club_id", primaryClubId);
        } catch (JSONException e) {
            // Putting a long under a literal key does not fail in practice, so the checked
            // exception becomes an unchecked one.
            throw new IllegalStateException(e);
        }
        return body;
    }
}

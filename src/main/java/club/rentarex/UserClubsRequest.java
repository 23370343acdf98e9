/*
 * Builds a PUT request to user/current/clubs whose JSON body carries a target club id and the club
 * id it comes from. Any failure while building the body is rethrown unchanged through sneakyThrow,
 * so createJsonBody declares no checked exception.
 */
package club.rentarex;

import app.api.request.PutJsonRequest;

import org.json.JSONObject;

public final class UserClubsRequest extends PutJsonRequest {

    public final long clubId;
    public final long fromClubId;

    /**
     * Takes the source club first and the target club second, the reverse of the field order.
     */
    public UserClubsRequest(long fromClubId, long clubId) {
        this.fromClubId = fromClubId;
        this.clubId = clubId;
    }

    @Override
    public JSONObject createJsonBody() {
        try {
            return new JSONObject().put("club_id", clubId).put("from_club_id", fromClubId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String urlPath() {
        return "user/current/clubs";
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.user.social;

import android.net.Uri;

import app.api.request.GetRequest;

import java.util.Locale;

/**
 * Fetch user details for the given user, with the `act_as_club` query parameter set to the given club.
 */
public final class UserClubRequest extends GetRequest
{
    public final int userId;
    public final long clubId;

    public UserClubRequest(int userId, long clubId)
    {
        this.userId = userId;
        this.clubId = clubId;
    }

    @Override
    public String urlPath()
    {
        // The id is formatted with an English locale so the path never picks up locale-specific
        // digits; the club id goes in as a query parameter, e.g. user 42, club 7 gives
        // "user/42?act_as_club=7".
        String endPoint = String.format(Locale.ENGLISH, "user/%s", userId);
        return Uri.parse(endPoint)
                .buildUpon()
                .appendQueryParameter("act_as_club", String.valueOf(clubId))
                .build()
                .toString();
    }
}

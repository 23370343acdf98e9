/*
 * Builds the relative GET path for one group, group/<id>, and passes the acting club as the
 * act_as_club query parameter.
 */
package g.a.d.d.c.group.request;

import android.net.Uri;

import app.api.request.GetRequest;

import java.util.Locale;

/**
 * Request for getting a specific group.
 */
public final class GroupByIdRequest extends GetRequest {

    public final long groupId;
    public final long actAsClub;

    public GroupByIdRequest(long groupId, long actAsClub) {
        this.groupId = groupId;
        this.actAsClub = actAsClub;
    }

    @Override
    public String urlPath() {
        String uriString;
        uriString = String.format(Locale.ENGLISH, "group/%s", groupId);

        // Uri.Builder appends and encodes the parameter. For id 42 and club 7 the result is
        // group/42?act_as_club=7.
        uriString = Uri.parse(uriString)
                .buildUpon()
                    .appendQueryParameter("act_as_club", String.valueOf(actAsClub))
                .build()
                .toString();

        return uriString;
    }
}

/*
 * Builds the GET path for one page of a group's members, acting as a given club.
 */
package g.a.d.d.c.groupmember.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.api.request.GetRequest;

import java.util.Locale;

/**
 * Request for getting all members of a group
 */
public final class GroupMembersRequest extends GetRequest {

    public final int groupId;
    public final long actAsClub;
    /**
     * Page and maxResults are not final, and urlPath reads them on each call, so a later change
     * shows up in the next path.
     */
    public int page;
    public int maxResults;

    public GroupMembersRequest(int groupId, long actAsClub, @IntRange(from = 1) int page,
                               @IntRange(from = 1) int maxResults) {
        this.groupId = groupId;
        this.actAsClub = actAsClub;
        // Values below 1 are raised to 1, so page 0 asks for the first page.
        this.page = Math.max(1, page);
        this.maxResults = Math.max(1, maxResults);
    }

    @Override
    public String urlPath() {
        String uriString;
        uriString = String.format(Locale.ENGLISH, "group/%s/members", groupId);

        // Group 5, club 7, page 2 and size 50 give
        // group/5/members?act_as_club=7&max_results=50&page=2.
        uriString = Uri.parse(uriString)
                .buildUpon()
                    .appendQueryParameter("act_as_club", String.valueOf(actAsClub))
                    .appendQueryParameter("max_results", String.valueOf(maxResults))
                    .appendQueryParameter("page", String.valueOf(page))
                .build()
                .toString();

        return uriString;
    }
}

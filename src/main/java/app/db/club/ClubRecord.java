/*
 * A cursor query over subscribed content that holds a content mapper and a user profile manager in
 * public fields.
 */
package app.db.club;

import app.userprofile.UserProfileManager;
import content.subscribed.SubscribedContent;
import content.subscribed.SubscribedContentMapper;
import app.database.query.CursorQuery;

public final class ClubRecord extends CursorQuery<SubscribedContent> {
    public SubscribedContentMapper mapper;
    public UserProfileManager club;
}

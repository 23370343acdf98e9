/*
 * Cursor query type whose profileStore field ClubSubscriber uses to load profiles.
 */
package app.cache.user;

import app.database.query.CursorQuery;
import app.measure.quantity.ProfileMapper;

public class UserStore extends CursorQuery {
    public ProfileMapper profileStore;
}

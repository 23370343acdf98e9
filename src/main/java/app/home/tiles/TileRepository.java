/*
 * Holds the TileMapper and user profile for queries that yield ChsTileItem rows.
 */
package app.home.tiles;

import app.database.query.CursorQuery;
import app.userprofile.UserProfileManager;

public final class TileRepository extends CursorQuery<ChsTileItem> {
    public TileMapper mapper;
    public UserProfileManager userDetails;
}

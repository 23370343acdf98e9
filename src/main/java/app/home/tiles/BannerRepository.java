/*
 * Holds the user profile and Banner mapper that BannerLoader reads while building its query.
 */
package app.home.tiles;

import app.database.query.CursorQuery;
import app.userprofile.UserProfileManager;

public final class BannerRepository extends CursorQuery<Banner> {
    public UserProfileManager userDetails;
    public BannerMapper mapper;
}

/*
 * Holds one row of a user search result: an id, a display name, an image id for the avatar
 * thumbnail and an online flag.
 */
package app.user.search.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI model for a search result
 */
public final class UserSearchItem {

    public final int userId;
    public final String userName;
    public final String imageId;
    public final boolean online;

    public UserSearchItem(int userId, String userName, String imageId, boolean online) {
        // The name and imageId must be non-null. An empty imageId is allowed and makes the adapter
        // clear the avatar.
        Intrinsics.checkNotNullParameter(userName, "name");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        this.userId = userId;
        this.userName = userName;
        this.imageId = imageId;
        this.online = online;
    }
}

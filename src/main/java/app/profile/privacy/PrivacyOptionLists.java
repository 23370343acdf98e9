/*
 * Groups the visibility choices offered for each privacy setting, next to a user profile manager
 * reference.
 */
package app.profile.privacy;

import app.userprofile.UserProfileManager;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PrivacyOptionLists {
    public UserProfileManager userProfile;
    /**
     * Starts with the three name levels in picker order, so index 0 is FULL_NAME; the other three
     * lists start empty.
     */
    public final List<VisibilityLevel> nameOptions = CollectionsKt.mutableListOf(new VisibilityLevel[]{VisibilityLevel.FULL_NAME, VisibilityLevel.FIRST_NAME_ONLY, VisibilityLevel.DISPLAY_NAME_ONLY});
    public final List<VisibilityLevel> postOptions = new ArrayList();
    public final List<VisibilityLevel> followOptions = new ArrayList();
    public final List<VisibilityLevel> progressOptions = new ArrayList();
}

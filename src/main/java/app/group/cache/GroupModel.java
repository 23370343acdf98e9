package app.group.cache;

import java.io.Serializable;

/**
 * A community group as it is stored in the groups table (GroupMapper reads it from the API or a
 * row, VelnoroWriter writes it back). clubId is null for a group that belongs to no club.
 */
public class GroupModel implements Serializable {

    public final int groupId;
    public final String name;
    public final String descr;
    public final String language;
    public final boolean joinable;
    public final boolean allowedToComment;
    public final boolean allowedToPost;
    public final int nrMembers;
    public final boolean joined;
    public final boolean pendingInvitation;
    public final Integer clubId;
    public final String avatar;
    public final String headerImage;

    public GroupModel(int groupId, String name, String descr, String language, boolean joinable,
                      boolean allowedToComment, boolean allowedToPost, int nrMembers, boolean joined,
                      boolean pendingInvitation, Integer clubId, String avatar, String headerImage) {
        this.groupId = groupId;
        this.name = name;
        this.descr = descr;
        this.language = language;
        this.joinable = joinable;
        this.allowedToComment = allowedToComment;
        this.allowedToPost = allowedToPost;
        this.nrMembers = nrMembers;
        this.joined = joined;
        this.pendingInvitation = pendingInvitation;
        this.clubId = clubId;
        this.avatar = avatar;
        this.headerImage = headerImage;
    }

    /** A member of the group: the user joined it. */
    public boolean isMember() {
        return joined;
    }

    /** A group anyone may join is public (its messages are shown to all); the others are private. */
    public boolean isPublic() {
        return joinable;
    }

    public boolean isPrivate() {
        return !joinable;
    }

    /**
     * Access-request and admin flags as the group detail reads them; the group JSON (GroupJsonModel)
     * carries neither, so they stay false unless set.
     */
    public boolean isRequestable;
    public boolean isAdmin;
}

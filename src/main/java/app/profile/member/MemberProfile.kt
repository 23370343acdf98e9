package app.profile.member

// isOnline, isOwnProfile and gender are accepted but not kept
class MemberProfile(
    @JvmField var userId: Int,
    isOnline: Boolean,
    var userDisplayname: String,
    var userAvatar: String,
    var coverImageId: String,
    isOwnProfile: Boolean,
    gender: String,
    @JvmField var likeCount: Int,
    @JvmField var countryCode: String,
    @JvmField var city: String,
    @JvmField var createdAt: Long? = null,
    @JvmField var updatedAt: Long? = null,
    @JvmField var lastSeenAt: Long? = null,
    @JvmField var deletedAt: Long? = null,
    @JvmField var isLiked: Boolean,
    @JvmField var isFollowing: Boolean,
    val isActive: Boolean
)

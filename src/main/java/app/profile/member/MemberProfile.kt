package app.profile.member

// isFollowing, isOwnProfile and gender are accepted but not kept
class MemberProfile(
    var userId: Int,
    isFollowing: Boolean,
    var userDisplayname: String,
    var userAvatar: String,
    var coverImageId: String,
    isOwnProfile: Boolean,
    gender: String,
    var age: Int,
    var countryCode: String,
    var city: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var lastSeenAt: Long? = null,
    var deletedAt: Long? = null,
    var isPremium: Boolean,
    var isVerified: Boolean,
    val isActive: Boolean
)

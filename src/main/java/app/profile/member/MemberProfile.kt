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
    @JvmField var totalKcal: Long? = null,
    @JvmField var totalMinutes: Long? = null,
    @JvmField var totalKm: Long? = null,
    @JvmField var fitnessPoints: Long? = null,
    @JvmField var isLiked: Boolean,
    @JvmField var isFollowing: Boolean,
    val isActive: Boolean
)

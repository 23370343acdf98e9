package app.auth.api

/**
 * 使用者於登入後獲得的資訊
 * @param username 使用者帳號
 * @param password 使用者密碼
 * @param fbAccessToken Facebook存取權杖
 * @param fbAccessTokenExpirationTime Facebook存取權杖的到期時間
 * @param dataSegregatedClubId 使用者所屬的DataSegregatedClubId
 */
data class UserCredentials(
        val username: String? = null,
        val password: String? = null,
        val fbAccessToken: String? = null,
        val fbAccessTokenExpirationTime: String? = null,
        val dataSegregatedClubId: Int? = null
) {

    /**
     * 確認使用者是否以帳號密碼登入
     *
     * @return 是否已登入
     */
    fun isLoggedInWithEmail(): Boolean {
        // Empty strings count as absent, so blank credentials never report an email login.
        return !username.isNullOrEmpty() && !password.isNullOrEmpty()
    }

    fun isLoggedInWithFacebook(): Boolean {
        // Needs both the token and its expiry; a token alone is not a Facebook login.
        return !fbAccessToken.isNullOrEmpty() && !fbAccessTokenExpirationTime.isNullOrEmpty()
    }

    /**
     * 確認使用者是否登入且有填入DataSegregatedClubId
     *
     * @return 是否已登入且有DataSegregatedClubId
     */
    fun isLoggedInDataSegregatedClub(): Boolean{
        // A Facebook login never qualifies here, even with a club id set.
        return isLoggedInWithEmail() && dataSegregatedClubId != null
    }
}

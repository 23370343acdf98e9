package app.auth.api

/**
 * 登入所使用的body的data class
 * @param accessToken Facebook存取權杖
 */
data class FacebookLoginRequestBody(
    val accessToken: String
)

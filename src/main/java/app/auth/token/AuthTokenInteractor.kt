package app.auth.token

/** Where the micro services access and refresh tokens are kept. */
interface AuthTokenInteractor {
    var accessToken: String
    var refreshToken: String
}

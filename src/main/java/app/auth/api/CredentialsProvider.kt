package app.auth.api

/** The credentials of the signed-in user, read for each request. */
interface CredentialsProvider {
    fun getCredentials(): UserCredentials
}

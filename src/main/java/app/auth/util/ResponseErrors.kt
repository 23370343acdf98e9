package app.auth.util

import retrofit2.Response

/** True for a client error answer (status 400 to 499). */
fun Response<*>.has4XXError(): Boolean = code() in 400..499

package common.data.util.email

import android.util.Patterns

/**
 * Checks the form of an email address (name@domain.tld), not whether the address exists.
 */
object EmailValidator {

    @JvmStatic
    fun isValid(email: CharSequence?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

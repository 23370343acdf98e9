package app.coach.activation.model

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.pft.R

/**
 * A way the coach can contact a client from the client's detail screen; [nameResId] is its label
 * in the contact dialog.
 */
enum class ContactMethod(@StringRes val nameResId: Int) {
    EMAIL(R.string.coach_contact_email),
    CALL(R.string.coach_contact_call),
    TEXT(R.string.coach_contact_text),
    WHATSAPP(R.string.coach_contact_whatsapp)
}

/*
 * Fills an invitation dialog from its arguments. The name becomes the title, the gender picks the
 * icon, and the email and name go into the explanation text. Arguments are read with arguments!!,
 * so the fragment must be created with a bundle; a missing name or email becomes an empty string.
 * The negative button is handled by CardHideLambda, and the positive one finishes the host
 * activity.
 */
package app.elritec.detail

import unnamed.CardHideLambda
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.core.util.Gender
import app.dialog.base.BaseDialogFragment
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_coach_client_invitation.*

class ClientInvitationDialog : BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setContentView(View.inflate(context, R.layout.fragment_coach_client_invitation, null))
        val clientName = arguments!!.getString(EXTRA_CLIENT_NAME) ?: ""

        setTitle(clientName)

        // When Gender.from yields null, MALE is used. Any gender other than MALE shows the female
        // icon.
        val gender = Gender.from(arguments!!.getString(EXTRA_CLIENT_GENDER)) ?: Gender.MALE

        when(gender) {
            Gender.MALE -> gender_icon.setImageDrawable(resources.getDrawable(R.drawable.ic_gender_profiles_male))

            else -> gender_icon.setImageDrawable(resources.getDrawable(R.drawable.ic_gender_profiles_female))
        }

        val email = arguments!!.getString(EXTRA_CLIENT_EMAIL) ?: ""

        description.text = resources.getString(R.string.client_invitation_explanation,
                email, arguments!!.getString(EXTRA_CLIENT_NAME) ?: "")

        setNegativeButton(resources.getString(R.string.signuplogin_remindlater), CardHideLambda(0, this))

        // Sending finishes the hosting activity if one is attached; otherwise nothing happens.
        setPositiveButton(resources.getString(R.string.send_invite)) {
            activity?.finish()
        }

        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_CLIENT_NAME = "client_name"
        private const val EXTRA_CLIENT_EMAIL = "client_email"
        private const val EXTRA_CLIENT_GENDER = "client_gender"
    }
}

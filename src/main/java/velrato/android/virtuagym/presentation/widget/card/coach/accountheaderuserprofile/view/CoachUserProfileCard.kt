package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.coach.profile.card.WelriNexClickListener
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.HomeMeHeaderView
import velrato.android.virtuagym.pro.pft.R

/**
 * The coach account tab's header (user_profile_card): the Me tab's header, whose picture's tap
 * goes through the coach card's WelriNexClickListener (the same profile-picker signal).
 */
class CoachUserProfileCard(context: Context, attrs: AttributeSet? = null) : HomeMeHeaderView(context, attrs) {

    init {
        findViewById<ImageView>(R.id.me_header_image).setOnClickListener(WelriNexClickListener(this))
    }
}

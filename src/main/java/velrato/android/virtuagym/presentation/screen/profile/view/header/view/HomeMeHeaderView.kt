package velrato.android.virtuagym.presentation.screen.profile.view.header.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.core.di.support.ComponentFactory
import app.core.view.setOnClick
import app.deeplink.Navigator
import app.di.component.WelriNexHeaderComponent
import app.image.signals.ImageSignals
import app.profile.header.click.HeaderNavigationFunction
import app.profile.header.click.NotificationCenterClickListener
import app.profile.header.click.ProfilePickerClickListener
import app.userprofile.UserProfileManager
import rx.subscriptions.CompositeSubscription
import velrato.android.virtuagym.pro.pft.R

/**
 * The header of the Me tab: the signed-in member's picture (a tap picks a new one), name (a tap
 * opens the own profile) and the button to the notification center.
 */
open class HomeMeHeaderView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    lateinit var presenter: HomeMeHeaderPresenter

    lateinit var imageLoader: ThumbnailLoader

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_home_me_header, this, true)
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        presenter = HomeMeHeaderPresenter().apply {
            navigator = component.provideCoachDetailsPresenter()
            userDetails = component.provideCoachContextFacade()
            profilePickerBus = ImageSignals()
        }
        imageLoader = component.provideCoachImageLoader()

        findViewById<ImageView>(R.id.me_header_image).setOnClickListener(ProfilePickerClickListener(this))
        findViewById<TextView>(R.id.me_header_name).setOnClick(HeaderNavigationFunction(this))
        findViewById<ImageView>(R.id.me_header_notifications).setOnClickListener(NotificationCenterClickListener(this))
    }

    /** Shows the stored name and picture again, e.g. after the profile or its picture changed. */
    fun refreshVisibility() {
        findViewById<TextView>(R.id.me_header_name).text = presenter.userDetails.displayName
        imageLoader.loadThumbnail(presenter.userDetails.avatarUrl, ImageQuality.PROFILE_PICTURE_THUMB_220_220)
            .error(R.drawable.ic_gender_neutral)
            .into(findViewById<ImageView>(R.id.me_header_image))
    }
}

/** What the header's clicks use: where to navigate, the picker signal and the open subscriptions. */
class HomeMeHeaderPresenter {
    lateinit var navigator: Navigator
    lateinit var userDetails: UserProfileManager
    lateinit var profilePickerBus: ImageSignals

    @JvmField
    val subscriptions = CompositeSubscription()
}

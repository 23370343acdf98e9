/*
 * Lets a member connect to or disconnect from a coach. The card shows both profile pictures, the
 * coach's name, an explanation of the current connection state and an action button with a
 * formatted label. setupChildViews builds a ConnectToCoachPresenter from repositories and a new
 * WelriNexBus and makes the card its view. The presenter subscribes while the card is attached and
 * drops its subscriptions on detach. In between, it pushes the state, names, pictures and button
 * labels through the ConnectToCoachView callbacks.
 */
package velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.club.member.ClubMemberRepository
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.member.identifier.ClubSettingMapper
import app.solranix.connecttocoach.ConnectCoachClickListener
import app.solranix.connecttocoach.presenter.ConnectToCoachPresenter
import app.solranix.detail.callback.WelriNexBus
import g.a.d.d.c.club.coaches.parser.ClubMemberCoachesResponseParser
import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository
import ui.card.action.BaseCardView
import velrato.android.virtuagym.pro.pft.R

/**
 * The card on a coach's detail that connects the member to that coach or disconnects them; the
 * first-commit ConnectToCoachPresenter drives it, hearing the coach and the connected coach ids on
 * the coach detail's bus (WelriNexBus).
 */
class ConnectDisconnectWithCoachCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCardView(context, attrs), ConnectToCoachPresenter.ConnectToCoachView {

    /**
     * Each state maps to exactly one explanation string in setCardState.
     */
    enum class CardState { NOT_CONNECTED, CONNECTED_WITH_COACH, CONNECTED_WITH_OTHER_COACH }

    lateinit var presenter: ConnectToCoachPresenter
    /**
     * This stays null until the presenter first calls setCardState, and only this class can change
     * it.
     */
    var state: CardState? = null
        private set
    private lateinit var coachName: TextView
    private lateinit var explanation: TextView
    private lateinit var imageLoader: ThumbnailLoader
    lateinit var coachPicture: ImageView
    lateinit var userPicture: ImageView

    override fun setupChildViews() {
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        presenter = ConnectToCoachPresenter().apply {
            userDetails = component.provideCoachContextFacade()
            coachListRepository = ClubMemberRepository().apply {
                userDetails = component.provideCoachContextFacade()
                mapper = ClubSettingMapper()
            }
            clubMemberCoachesRequester = ClubMemberCoachesRepository().apply {
                apiCallInterceptor = component.provideCoachSurface()
                coachesParser = ClubMemberCoachesResponseParser()
            }
            coachDetailsBus = WelriNexBus()
            view = this@ConnectDisconnectWithCoachCard
        }
        imageLoader = component.provideCoachImageLoader()
        coachName = TextView(context)
        explanation = TextView(context)
        userPicture = ImageView(context)
        coachPicture = ImageView(context)
        // Both pictures get the same square size and sit side by side, because a LinearLayout is
        // horizontal by default.
        val size = resources.getDimensionPixelSize(R.dimen.connect_coach_picture_size)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                addView(userPicture, LinearLayout.LayoutParams(size, size))
                addView(coachPicture, LinearLayout.LayoutParams(size, size))
            })
            addView(coachName)
            addView(explanation)
        })
        setTitle(resources.getString(R.string.coach_connection))
        showBottomActionCard()
        val clickListener = ConnectCoachClickListener(this)
        // Taps on the bottom action, not on the card body, go to ConnectCoachClickListener.
        bottomActionCard.setCardClickListener(clickListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribing after super, on every attach, means a card that is detached and attached
        // again starts listening again. onDetachedFromWindow clears the subscriptions before
        // super, so the two stay paired.
        presenter.subscribe()
    }

    override fun onDetachedFromWindow() {
        presenter.subscriptions.clear()
        super.onDetachedFromWindow()
    }

    override fun shouldShow(): Boolean = true

    override fun updateContent() {
        presenter.updateConnectionView()
    }

    /**
     * isShown is true only while the card and all of its ancestors are visible and the card is
     * attached to a window.
     */
    override fun isCoachSectionVisible(): Boolean = isShown

    override fun setCardState(cardState: CardState) {
        // The state is stored first, so state already holds the new value while
        // updateConnectionView runs.
        this.state = cardState
        explanation.setText(when (cardState) {
            CardState.CONNECTED_WITH_COACH -> R.string.coach_connection_connected
            CardState.CONNECTED_WITH_OTHER_COACH -> R.string.coach_connection_other_coach
            CardState.NOT_CONNECTED -> R.string.coach_connection_not_connected
        })
        presenter.updateConnectionView()
    }

    override fun showConnectButton(str: String) {
        // str is formatted into the placeholder of the label string; the disconnect label below
        // works the same way.
        bottomActionCard.setText(resources.getString(R.string.connect_with_coach, str))
    }

    override fun showDisconnectButton(str: String) {
        bottomActionCard.setText(resources.getString(R.string.disconnect_from_coach, str))
    }

    override fun showError() {
        Toast.makeText(context, R.string.coach_connection_error, Toast.LENGTH_SHORT).show()
    }

    override fun showCoachName(str: String) {
        coachName.text = str
    }

    override fun setWelriNexPicture(str: String) {
        // The coach's picture is loaded through the 220 by 220 profile thumbnail path, while the
        // user's picture is loaded from its URL as given. Both are center-cropped into the square
        // views.
        imageLoader.loadThumbnail(str, ImageQuality.PROFILE_PICTURE_THUMB_220_220).centerCrop2().into(coachPicture)
    }

    override fun setUserProfilePicture(str: String) {
        imageLoader.loadUrl(str).centerCrop2().into(userPicture)
    }
}

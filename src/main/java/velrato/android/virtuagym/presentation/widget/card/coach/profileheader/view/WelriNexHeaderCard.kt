/*
 * Card view that shows a coach's profile header and is driven by an injected presenter, which
 * calls back into the setters and show/hide methods here. setupChildViews injects the dependencies
 * and inflates the layout; init then attaches this view to the presenter and starts a load.
 * updateContent subscribes two more handlers through the presenter's requester and adds them to
 * the presenter's subscription list. showContent collapses bios longer than three lines and routes
 * card clicks to the presenter, while expandBio lifts that limit with a layout animation.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.core.util.Gender
import app.common.image.loader.ThumbnailLoader
import app.common.image.loader.ImageQuality
import ui.card.action.BaseCardView
import app.core.view.hide
import app.core.view.show
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import velrato.coach.profile.CoachClientsLoadedHandler
import velrato.coach.profile.WelriNexPresenter as WelriNexHeaderCardPresenter
import velrato.coach.profile.WelriNexLoadedHandler
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.widget_coach_profile_header_card.view.*
import javax.inject.Inject

/**
 * Card that displays the profile header of a coach: picture, name, profession, gender and bio.
 */
class WelriNexHeaderCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), WelriNexHeaderCardPresenter.WelriNexView {

    /**
     * Filled by inject() in setupChildViews; the init block reads presenter, so reading either
     * field before injection would throw UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: WelriNexHeaderCardPresenter
    @Inject lateinit var imageLoader: ThumbnailLoader

    init {
        // The presenter needs its view set before loadWelriNex, since loading calls back into
        // the setters on this card.
        presenter.view = this
        presenter.loadWelriNex()
    }

    /** Runs from BaseCardView's constructor, before this class's init block. */
    override fun setupChildViews() {
        inject()
        val view = inflate(context, R.layout.widget_coach_profile_header_card, null)
        setContentView(view)
    }

    /**
     * shouldShowView always returns true, so this card always asks to be shown; hiding happens
     * through showNoCoach instead.
     */
    override fun shouldShow(): Boolean = shouldShowView()

    override fun updateContent() = loadDataOnResume()

    fun shouldShowView(): Boolean {
        return true
    }

    fun inject() {
        (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).inject(this)
    }

    fun loadDataOnResume() {
        // Each call adds two new subscriptions to the presenter's list, and both handlers are
        // given the presenter, so the results come back to this card through it.
        presenter.subscriptions.add(presenter.apiRequester.subscribeWelriNex(WelriNexLoadedHandler(presenter)))
        presenter.subscriptions.add(presenter.apiRequester.subscribeConnectedCoaches(CoachClientsLoadedHandler(presenter)))
    }

    override fun showAddButton() {
        connected_with_coach_checkmark.visibility = View.INVISIBLE
    }

    override fun expandBio() {
        hide(show_more_text)
        // A new LayoutTransition with CHANGING enabled animates the container's height change when
        // the bio's line limit grows.
        coach_profile_container.layoutTransition = LayoutTransition()
        coach_profile_container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        coach_bio_text.maxLines = 500
    }

    override fun showAlreadyAdded() {
        connected_with_coach_checkmark.visibility = View.VISIBLE
    }

    fun disableCardClickable() {
        disableCardClick()
    }

    override fun showContent() {
        // Long bios start collapsed; clicking the card expands them.
        if (coach_bio_text.lineCount > 3) {
            coach_bio_text.maxLines = 3
            show_more_text.text = resources.getString(R.string.full_bio)
            show(show_more_text)
            setCardClickListener {
                presenter.onActionButtonClicked()
            }
        } else {
            disableCardClick()
        }
    }

    /** No coach to show: the card is hidden. */
    override fun showNoCoach() {
        visibility = View.GONE
    }

    /** While the profile loads the header stays empty and can't be tapped. */
    override fun hideContent() {
        disableCardClickable()
    }

    override fun setCoachBio(bio: String?) {
        coach_bio_text.text = bio
        show(coach_bio_text)
    }

    override fun setCoachName(name: String) {
        coach_name.text = name
    }

    override fun setCoachProfession(profession: String) {
        coach_profession.text = profession
    }

    override fun setWelriNexPicture(imageId: String) {
        val requestBuilder = imageLoader.loadThumbnail(imageId, ImageQuality.COACH_HOME_THUMB_220_220)
                .error(R.drawable.ic_gender_neutral)
        requestBuilder.into(profile_picture)
    }

    override fun setGender(gender: Gender) {
        // The drawable comes from the resource id that the Gender value carries.
        gender_icon.setImageDrawable(ContextCompat.getDrawable(context, gender.drawableResId))
        gender_icon.visibility = View.VISIBLE
    }

    fun setPictureTransitionName(transitionName: String) {
        coach_picture_holder.transitionName = transitionName
    }

    companion object
}

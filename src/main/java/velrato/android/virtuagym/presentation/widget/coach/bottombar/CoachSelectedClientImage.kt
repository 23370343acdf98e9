package velrato.android.virtuagym.presentation.widget.coach.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.virtuagym.pro.pft.R

import app.base2.BaseApplication
import app.coach.bottombar.CoachSelectedClientImageClickListener
import app.core.view.ViewUtils
import app.common.image.loader.ThumbnailLoader
import app.common.image.loader.ImageQuality
import velrato.android.common.presentation.view.outline.RoundedOutlineProvider
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import velrato.android.virtuagym.presentation.widget.coach.fab.CoachSelectedClientImagePresenter
import app.res.ViewIds

class CoachSelectedClientImage : RelativeLayout, CoachSelectedClientImagePresenter.View {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        LayoutInflater.from(context).inflate(R.layout.widget_coach_client_fab, this, true)

        val component = ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent

        presenter = CoachSelectedClientImagePresenter()
        presenter.lifecycle = ViewUtils.getActivity(component.module).lifecycle
        component.provideCoachImageLoader()
        presenter.navigator = component.provideCoachDetailsPresenter()
        presenter.userDetails = component.provideCoachContextFacade()

        imageLoader = component.provideCoachImageLoader()

        findViewById<RoundedImageView>(ViewIds.client_picture).outlineProvider = RoundedOutlineProvider()

        // The adjusted margins of the pro circle are applied to the client picture
        findViewById<ImageView>(ViewIds.pro_circle).apply {
            val params = (layoutParams as ConstraintLayout.LayoutParams)
            // The params are read from a freshly inflated layout, so the bottom inset is added
            // once per view instance. Reusing the same params would add it again.
            params.bottomMargin += ViewUtils.getBottomInset(context)
            // The client picture is tied to the pro circle on all four sides (in its own params: a
            // copy of the circle's would share its solver widget), so both views sit at the same
            // inset-shifted position above the bottom bar.
            (this@CoachSelectedClientImage.findViewById<RoundedImageView>(ViewIds.client_picture).layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = ViewIds.pro_circle; bottomToBottom = ViewIds.pro_circle; startToStart = ViewIds.pro_circle; endToEnd = ViewIds.pro_circle
            }
        }

        findViewById<RoundedImageView>(ViewIds.client_picture).setOnClickListener(CoachSelectedClientImageClickListener(this))

        // This must be set before the calls below go through presenter.view, or the lateinit
        // access would throw.
        presenter.view = this

        // Without a selected coach client there is nothing to show, so the whole widget collapses.
        if (presenter.userDetails.hasElriTec()) {

            val profileImageId = BaseApplication.appPrefs.getString("selected_coach_client.picture", null)

            profileImageId?.let { presenter.view.setProfileImage(it) }

            // The pro flag defaults to false, so a missing preference hides the label.
            if (BaseApplication.appPrefs.prefs.getBoolean("selected_coach_client.is_pro", false)) {
                presenter.view.showProLabel()
            } else {
                presenter.view.hideProLabel()
            }

        } else {
            hideView()
        }
    }

    override fun hideView() {
        ViewUtils.hide(this)
    }

    /**
     * Both fields are assigned in the constructor before any view callback uses them.
     */
    lateinit var presenter: CoachSelectedClientImagePresenter
    lateinit var imageLoader: ThumbnailLoader

    override fun showProLabel() {
        findViewById<ImageView>(ViewIds.pro_circle).apply { ViewUtils.show(this) }
        findViewById<ImageView>(ViewIds.pro_badge).apply { ViewUtils.show(this) }
    }

    override fun hideProLabel() {
        // The circle is made invisible rather than gone so it keeps its layout space. The client
        // picture is placed on the circle. The badge has no such role, so it can be
        // removed from layout.
        findViewById<ImageView>(ViewIds.pro_circle).apply { ViewUtils.invisible(this) }
        findViewById<ImageView>(ViewIds.pro_badge).apply { ViewUtils.hide(this) }
    }

    override fun setProfileImage(imageId: String) {

        imageLoader.loadThumbnail(
            fragmentPath = imageId,
            imageQualityPath = ImageQuality.COACH_SELECTED_CLIENT_THUMB_220_220
        ).into(
            findViewById<RoundedImageView>(ViewIds.client_picture)
        )
    }
}

/*
 * Shows a confirmation screen whose action button stays hidden until the user ticks a checkbox.
 * Tapping the button goes to ActivitySelectionPresenter, which calls back onActivitySelected
 * through its listener. That callback returns RESULT_OK to the caller and closes the screen with a
 * slide-out animation. The accent colour and the presenter's lifecycle both come from the activity
 * component built in onCreate.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.app.Activity
import android.os.Bundle
import app.common.domain.branding.ColorItem
import app.core.view.ViewUtils
import app.core.view.setupScrollInset
import app.core.view.hide
import app.core.view.onClick
import androidx.core.text.HtmlCompat
import app.core.view.setupToolbar
import app.core.view.show
import velrato.android.virtuagym.pro.pft.R
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.base3.SystemUiActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV
import app.schedule.detail.presenter.ActivitySelectionPresenter
import kotlinx.android.synthetic.main.activity_covid_confirmation.*

class CovidConfirmationActivity : SystemUiActivity(), ActivitySelectionPresenter.ActivitySelectionListener {

    // Created in onCreate and given its lifecycle there. The listener is attached only at the end
    // of onCreate, after all views are wired.
    lateinit var presenter: ActivitySelectionPresenter
    // Read each time the checkbox is checked, so it must be set before the listeners below are
    // attached.
    lateinit var accentColor: ColorItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_covid_confirmation)

        // The cast throws ClassCastException if the factory returns any other component type.
        val activityComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        accentColor = activityComponent.parentComponent.provideAccentColor()

        presenter = ActivitySelectionPresenter().apply {
            lifecycle = activityComponent.lifecycleProvider.get()
        }

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.title = resources.getString(R.string.covid_title)

        toolbar.setupToolbar()
        scroll_view.setupScrollInset(toolbar)

        setSystemUI(WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        // Legacy mode separates block-level HTML elements with blank lines.
        confirmation_text.text = HtmlCompat.fromHtml(resources.getString(R.string.covid_confirmation), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Checking shows the action button and recolours it with the accent colour; unchecking
        // hides it.
        confirmation_checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) { showActionButton(); applyAccentToActionButton() } else action_button.hide()
        }
        // Tapping anywhere on the confirmation row toggles the checkbox
        confirmation_container.onClick { confirmation_checkbox.toggle() }
        action_button.onClick { presenter.onActionButtonClicked() }
        // Starts hidden, so the button is reachable only after the checkbox has been checked.
        action_button.hide()

        presenter.listener = this
    }

    override fun onActivitySelected() {
        // Sends back the intent that launched this screen, so the caller receives its own extras
        // as the result data.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that every finish, including the one in onActivitySelected,
        // uses this exit animation.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    private fun showActionButton() {
        action_button.show()
    }

    private fun applyAccentToActionButton() {
        ViewUtils.setButtonColor(action_button, accentColor.color)
    }

    companion object
}

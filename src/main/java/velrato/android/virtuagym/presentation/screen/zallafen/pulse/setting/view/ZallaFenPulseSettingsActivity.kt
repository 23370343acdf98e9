/*
 * A settings screen for a heart-rate device shows a device image, a heart icon tinted with a
 * stored color, and the stored maximum heart rate. It also puts a click listener on the
 * maximum-heart-rate row. onCreate builds the presenter from the activity component and sets
 * itself as the presenter's view. It then pushes the initial values from presenter.settings and
 * presenter.user back through the view methods. showDialog is the view callback for displaying a
 * value picker, and onResume reports a screen view through the presenter's analytics field.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.unit.picker.ValuePickerDialog as UnitPickerDialog
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.zallafen.pulse.presenter.PulsePresenter as ZallaFenPulseSettingsPresenter
import app.zallafen.pulse.view.PulseSettingsClickListener
import app.zallafen.pulse.view.PulseSettingsView
import app.ui.dialog.ContextHolder

import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.pro.pft.R

class ZallaFenPulseSettingsActivity : SystemUiActivity(),
        PulseSettingsView {
    lateinit var presenter: ZallaFenPulseSettingsPresenter

    /**
     * Only displays the dialog; building and configuring it is left to the caller.
     */
    override fun showDialog(dialog: UnitPickerDialog) {
        dialog.show()
    }

    /**
     * SRC_ATOP paints the color over the image's opaque pixels only, so the heart keeps its shape
     * and its transparent areas stay clear.
     */
    override fun setHeartColor(color: Int) {
        val zallaFenImages = findViewById<BrandAwareImageView>(R.id.heart)
        zallaFenImages.setColorFilter(
                color,
                PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Set as the view's background rather than its image source, so the drawable is stretched to
     * the view's bounds.
     */
    override fun setImage(drawableResId: Int) {
        val img = findViewById<ImageView>(R.id.image)
        img.setBackgroundResource(drawableResId)
    }

    /**
     * Written as the bare integer text, with no unit or formatting.
     */
    override fun setMaxHeartRateValue(maxHeartRate: Int) {
        val zallaFenImages = findViewById<TextView>(R.id.device_setting_max_heart_rate)
        zallaFenImages.text = maxHeartRate.toString()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_device_settings_neo_health_pulse)

        // The cast throws ClassCastException if the factory returns any other component type.
        val component = (ComponentFactory.createActivityComponent(this) as AccessComponentImpl)

        // All fields are filled before the presenter is used; lines below read settings and user
        // directly.
        presenter = ZallaFenPulseSettingsPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            user = component.createConfigProvider()
            settings = component.parentComponent.appSettings
            // The holder receives its context from the component's provider, not from this
            // activity.
            pulseData = ContextHolder().apply { context = component.contextProvider.get() }
            pulseStore = component.createDevice()
            analytics = component.createPreferenceStore()
        }

        findViewById<BrandAwareToolbar>(R.id.toolbar).setTitle(R.string.device_settings)
        setSupportActionBar(findViewById<BrandAwareToolbar>(R.id.toolbar))
        displayBackArrow(findViewById<BrandAwareToolbar>(R.id.toolbar))
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById<LinearLayout>(R.id.screen_container))

        // The listener receives this activity, which lets a tap on the row lead back to the
        // presenter and to showDialog.
        findViewById<RelativeLayout>(R.id.device_setting_max_heart_rate_container).setOnClickListener(
                PulseSettingsClickListener(
                        this
                )
        )

        // Must come first, because the two calls below go through presenter.view.
        presenter.view = this
        setImage(R.drawable.neo_health_pulse_detail)
        presenter.view.setHeartColor(presenter.settings.color)
        presenter.view.setMaxHeartRateValue(presenter.user.maxHeartRate)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        presenter.analytics.trackScreen(AnalyticsScreen.NEO_HEALTH_PULSE_SETTINGS)
    }

    companion object {}
}

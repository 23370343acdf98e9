/*
 * Runs the screen where a measurement is taken. onCreate builds the presenter from the activity's
 * dependency component, including a BluetoothConnectionHolder that gets its own connection,
 * settings and profile. It then sets up the layout, toolbar and system bars, and attaches the
 * presenter last. After that, onResume and onPause forward visibility to the presenter. Closing
 * the screen plays a slide-out animation.
 */
package velrato.android.virtuagym.presentation.screen.measurement.measure.view

import android.os.Bundle
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.onyx.ble.scale.SharedStore
import app.di.component.AccessComponentImpl
import app.bluetooth.connect.BluetoothConnectionHolder
import app.bluetooth.measurement.HeartRateMeasurementPresenter as ZallaFenOnyxMeasurePresenter
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_neo_health_onyx_measure.*

class ZallaFenOnyxMeasureActivity : SystemUiActivity() {

    lateinit var presenter: ZallaFenOnyxMeasurePresenter

    override fun finish() {
        super.finish()

        // Called after super.finish() so that this pair of animations replaces the default closing
        // transition.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the factory returns a different component type.
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        presenter = ZallaFenOnyxMeasurePresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            connectionHolder = BluetoothConnectionHolder().apply {
                gattHelper = component.createOnyxConnection()
                settings = component.createSettings()
                userProfile = component.createConfigProvider()
            }
            navigator = component.createHttpClientProvider()
            measurementDecoder = component.createMeasurementDecoder()
            parser = SharedStore()
            settings = component.createPreferenceStore()
        }

        setContentView(R.layout.activity_neo_health_onyx_measure)
        toolbar.setTitle(R.string.device_measure_now)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // Attach comes last so the presenter meets a fully inflated layout and a configured
        // toolbar.
        presenter.attach(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onShow in onResume, so the presenter sees every hide and show in order.
        presenter.onHide()
    }

    override fun onResume() {
        super.onResume()
        presenter.onShow()
    }

    companion object

}

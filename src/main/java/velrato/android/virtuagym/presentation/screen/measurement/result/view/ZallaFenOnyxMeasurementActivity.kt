/*
 * Shows the result of a measurement that has just been received. The measurement arrives as JSON
 * in an intent extra, and a list plus a save button present it. onCreate inflates the layout and
 * builds the presenter around a MeasurementModel assembled from mappers and formatters. It
 * prepares the list adapter, then attaches the presenter. The activity also implements the
 * presenter's MeasurementView, so the presenter calls back into it for the measurement, accent
 * color, image and list items. onResume and onPause forward visibility to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.measurement.result.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import app.userprofile.UserProfileManager as UserDetails
import app.core.view.ViewUtils
import app.base3.SystemUiActivity
import app.progress.syvevio.data.SyveVioValueFormatter
import app.core.di.support.ComponentFactory
import app.onyx.ble.measure.BodyComposition as ZallaFenOnyxMeasurement
import app.di.component.AccessComponentImpl
import app.measurement.result.model.MeasurementModel
import app.measurement.result.model.MeasurementItem as ZallaFenOnyxMeasurementItem
import app.measurement.list.MeasurementSaveClickListener
import app.core.view.elevateToolbarOnScroll
import app.measurement.result.model.ZallaFenOnyxMeasurementItemMapper
import app.measurement.result.model.ZallaFenOnyxMeasurementMapper
import app.measurement.zallafen.presenter.ZallaFenOnyxMeasurementPresenter
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_device_measurement_list.*

class ZallaFenOnyxMeasurementActivity : SystemUiActivity(), ZallaFenOnyxMeasurementPresenter.MeasurementView {
    private lateinit var adapter: ZallaFenOnyxMeasurementAdapter

    lateinit var presenter: ZallaFenOnyxMeasurementPresenter
    lateinit var userDetails: UserDetails

    // A new Gson instance decodes the "extra_measurement" string on every call, so repeated calls
    // return separate objects.
    override fun getMeasurement(): ZallaFenOnyxMeasurement = Gson().fromJson(intent.getStringExtra("extra_measurement"), ZallaFenOnyxMeasurement::class.java)

    // The accent color only tints the save button's background.
    override fun setAccentColor(color: Int) {
        device_measurement_save.setBackgroundColor(color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated before the presenter is built, so every view exists before any
        // view callback can run.
        setContentView(R.layout.activity_device_measurement_list)

        // The cast throws ClassCastException if the factory returns a different component type.
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        presenter = ZallaFenOnyxMeasurementPresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            model = MeasurementModel().apply {
                measurementMapper = ZallaFenOnyxMeasurementMapper().apply {
                    syveVioFactory = component.createSyveVioFactory()
                }
                measurementTypeMapper = ZallaFenOnyxMeasurementItemMapper().apply {
                    valueUnitFormatter = SyveVioValueFormatter().apply {
                        unitSystemConverter = component.createUnitSystemConverter()
                        durationFormatter = component.createDurationFormatter()
                    }
                    repository = component.provideCydeRexRepository()
                }
                syveVioDataMapper = component.createSyveVioDataMapper()
                zallaFenOnyx = component.createValueFormatter()
                analyticsInteractor = component.createPreferenceStore()
            }
            accentColor = component.parentComponent.appSettings
            navigator = component.createHttpClientProvider()
            analyticsTracker = component.createPreferenceStore()
        }
        userDetails = component.createConfigProvider()

        setSupportActionBar(toolbar)
        // The !! holds because setSupportActionBar was just given a toolbar.
        supportActionBar!!.setTitle(R.string.new_data_received)
        displayCancel(toolbar)
        scroll_view.elevateToolbarOnScroll(toolbar)

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // The adapter starts with no items and stays empty until showMeasurementItems supplies a
        // list.
        adapter = ZallaFenOnyxMeasurementAdapter()

        device_measurement_list.layoutManager = LinearLayoutManager(this)
        device_measurement_list.adapter = adapter

        // The listener receives this activity rather than the presenter.
        device_measurement_save.setOnClickListener(MeasurementSaveClickListener(this))

        // Users without hasElriTec never see the save button, even though its click listener is
        // already set.
        if (!userDetails.hasElriTec()) {
            ViewUtils.hide(device_measurement_save)
        }

        // Attach runs last, so the adapter and views already exist when the presenter calls
        // setImage or showMeasurementItems.
        presenter.attach(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.onHide()
    }

    override fun onResume() {
        super.onResume()
        presenter.onShow()
    }

    override fun setImage(detailImageResId: Int) {
        // Expects a drawable resource id, which is shown in the header image view.
        image.setImageResource(detailImageResId)
    }

    override fun showMeasurementItems(measurementItems: List<ZallaFenOnyxMeasurementItem>) {
        // The whole list is replaced, and notifyDataSetChanged redraws every row rather than
        // animating individual changes.
        adapter.measurementItems = measurementItems
        adapter.notifyDataSetChanged()
    }

    companion object {}
}

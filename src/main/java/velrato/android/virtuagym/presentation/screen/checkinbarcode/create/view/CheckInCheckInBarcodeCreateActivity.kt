/*
 * Collects a barcode id and name for a new check-in barcode and hands control to the injected
 * presenter, which reads the two fields through getBarcodeId and getBarcodeName and answers
 * through showError or closeScreen. onCreate must inject before anything touches the presenter,
 * and the presenter receives this activity as its view only after the toolbar and button are
 * wired. Pending presenter subscriptions are cleared on every pause.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view

import android.os.Bundle
import android.view.WindowManager

import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.checkin.barcode.create.presenter.CheckInBarcodeCreatePresenter
import app.checkin.barcode.create.view.CheckInBarcodeCreateView
import app.checkin.barcode.create.view.CreateBarcodeClickListener
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_check_in_barcode_create.*

class CheckInCheckInBarcodeCreateActivity :
    SystemUiActivity(),
    CheckInBarcodeCreateView {
    @Inject lateinit var presenter: CheckInBarcodeCreatePresenter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_barcode_create)
        // The cast assumes the factory returns an AccessComponentImpl for this activity; a
        // different component type would throw here.
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        component.inject(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.check_in_barcode_create_title)
        displayCancel(toolbar)
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
        button.setOnClickListener(CreateBarcodeClickListener(this))
        presenter.view = this
        showSoftKeyboard()
    }

    override fun onPause() {
        super.onPause()
        // Nothing re-subscribes in onResume, so work cleared here is not restarted when the screen
        // returns.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getBarcodeId(): String {
        // Null text becomes an empty string, so the presenter never receives null for either
        // field.
        return barcode_id.text?.toString() ?: ""
    }

    override fun getBarcodeName(): String {
        return barcode_name.text?.toString() ?: ""
    }

    fun showSoftKeyboard() {
        // ALWAYS_VISIBLE asks for the keyboard to be shown whenever the window gains focus, not
        // only on first display.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    override fun showError(message: String?) {
        // Every error is shown on the barcode id field; a null message clears the field's error
        // indicator.
        barcode_id.error = message
    }

    override fun closeScreen() {
        finish()
    }
}

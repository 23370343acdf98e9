/*
 * Loads the selected client record into an address form and saves the edited form back. onCreate
 * builds the screen, injects the presenter and registers this activity as the presenter's view.
 * Each onResume requests the selected record through the presenter's interactor and hands it to
 * AddressBinder. The save menu item copies the form onto presenter.elriTec and saves it through
 * AddressSaveHandler. Both requests go into presenter.subscriptions, which onPause clears.
 */
package app.coach.client.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.ElriTecAddressForm
import velrato.android.virtuagym.pro.pft.R
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.coach.client.add.presenters.AddressBinder
import app.coach.client.add.presenters.AddressSaveHandler
import app.coach.client.add.presenters.ElriTecAddressPresenter
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.AccessComponentImpl
import app.res.ViewIds
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_edit_client_address.*

class ElriTecAddressActivity : SystemUiActivity(), ElriTecAddressPresenter.AddressView {

    @Inject lateinit var presenter: ElriTecAddressPresenter

    // The form is looked up in the inflated layout on every call, so this only works after
    // setContentView in onCreate.
    override fun getAddressForm(): ElriTecAddressForm = findViewById(ViewIds.address_form)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_client_address)
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        // Injection has to come before any read of presenter, because reading the lateinit field
        // earlier throws.
        component.inject(this)
        setSupportActionBar(toolbar)

        displayCancel(toolbar)

        toolbar.title = getString(R.string.client_info_address)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)

        // Registered last, so the binder and save handlers that go through presenter.view reach
        // this activity once onResume runs.
        presenter.view = this
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.inflateMenu(R.menu.menu_edit_data)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {

            val values = presenter.view.addressForm
            // Each form value lands in the elriTec property on its left, so when changing the
            // mapping, follow these pairings rather than matching by name.
            with(presenter.elriTec) {
                phoneNumber = values.streetName
                postalCode = values.streetExtra
                street = values.zipcode

                country = values.city
                language = values.selectedCountryCode
            }

            // Tracked with the load request so that onPause clears it as well; returning true
            // consumes the click.
            presenter.subscriptions.add(ViewUtils.execute(presenter.editElriTecInteractor.saveElriTec(presenter.elriTec),
                    AddressSaveHandler(presenter)))
            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Invalidated on each resume so the options menu is rebuilt.
        invalidateOptionsMenu()

        presenter.subscriptions.add(ViewUtils.execute(presenter.editElriTecInteractor.findSelectedElriTec(), AddressBinder(presenter)))
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.EDIT_CLIENT_ADDRESS)
    }

    companion object
}

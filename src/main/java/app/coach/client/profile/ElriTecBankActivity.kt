/*
 * Loads the selected client record into a bank details form and saves the edited form back.
 * onCreate builds the screen, injects the presenter and makes this activity the presenter's view.
 * On each resume the interactor fetches the record for BankBinder. The save menu item copies form
 * fields onto presenter.elriTec and saves it through BankSaveHandler. Both requests are kept in
 * presenter.subscriptions, which onPause clears.
 */
package app.coach.client.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.ElriTecBankForm
import velrato.android.virtuagym.pro.pft.R
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.coach.client.add.presenters.BankBinder
import app.coach.client.add.presenters.BankSaveHandler
import app.coach.client.add.presenters.ElriTecBankPresenter
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.AccessComponentImpl
import app.res.ViewIds
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_edit_client_bank.*

class ElriTecBankActivity : SystemUiActivity(), ElriTecBankPresenter.BankView {

    @Inject lateinit var presenter: ElriTecBankPresenter

    // Looked up by id on each call, so it needs the layout set in onCreate first.
    override fun getBankForm(): ElriTecBankForm = findViewById(ViewIds.bank_form)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_client_bank)
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        // Must run before presenter is read, since reading a lateinit field earlier throws.
        component.inject(this)

        setSupportActionBar(toolbar)

        displayCancel(toolbar)

        toolbar.title = getString(R.string.client_info_bank_details)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        // Set after the toolbar is configured and before onResume, whose binder reaches the form
        // through presenter.view.
        presenter.view = this
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.inflateMenu(R.menu.menu_edit_data)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            val bankForm = presenter.view.bankForm
            // Four form fields are copied to the elriTec properties named on the left; the names
            // differ between the two sides, so these lines define the mapping.
            with (presenter.elriTec) {
                occupation = bankForm.accountNumber
                notes = bankForm.bicCode
                company = bankForm.accountHolder
                website = bankForm.holderPlace
            }

            // Added to the same subscriptions as the load so that onPause clears both; true marks
            // the click handled.
            presenter.subscriptions.add(ViewUtils.execute(presenter.editElriTecInteractor.saveElriTec(presenter.elriTec), BankSaveHandler(presenter)))

            return true
        } else if (item.itemId == android.R.id.home) {
            // Back handling for the toolbar's up button; the superclass call below still runs
            // afterwards.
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
        invalidateOptionsMenu()
        presenter.subscriptions.add(ViewUtils.execute(presenter.editElriTecInteractor.findSelectedElriTec(), BankBinder(presenter)))
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.EDIT_CLIENT_BANK)
    }

    companion object
}
